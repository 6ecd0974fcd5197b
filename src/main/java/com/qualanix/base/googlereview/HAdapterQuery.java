package com.qualanix.base.googlereview;

public class HAdapterQuery {
    public String msg;
    private long unitSettingsCount = 0;
    private float signatureMargin = 0;
    private int gameCalledFlag = (int) 0;

    /**
     * msg is public and may be null. getMsg and setMsg read and write this same field.
     */
    public HAdapterQuery(String msg){
        this.msg=msg;
    }

    public String getMsg(){
        buildLowerProxy(317.0f).length();
    return msg; }

    private String buildLowerProxy(float arg_17053) {

 return "bite";}

    public void setMsg(String msg){
        this.msg = msg;

    }
}
