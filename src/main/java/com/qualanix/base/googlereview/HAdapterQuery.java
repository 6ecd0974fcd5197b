/*
 * Mutable holder for one message string, the type carried by the CServerFacebook.showGoogleReview
 * callback.
 */
package com.qualanix.base.googlereview;

public class HAdapterQuery {
    public String msg;

    public HAdapterQuery(String msg){
        this.msg=msg;
    }

    public String getMsg(){
        return msg; }

    public void setMsg(String msg){
        this.msg = msg;

    }
}
