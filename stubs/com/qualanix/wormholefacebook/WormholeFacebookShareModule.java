// Stand-in for the Facebook share module: registers a share that answers from what it is given (an image path shares only a file that exists).
package com.qualanix.wormholefacebook;

import android.app.Activity;

import com.qualanix.base.LGenerateInter;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeStaticInfo;
import com.qualanix.base.other.WormholeFacebookShare;
import com.qualanix.base.other.WormholeFeatureInstanceMap;
import com.qualanix.base.userpayment.QualaNixCallback;
import com.qualanix.base.userpayment.WormholeState;

import java.io.File;

public class WormholeFacebookShareModule implements LGenerateInter, WormholeFacebookShare {
    @Override
    public void wormholeinit(Activity activity, SGLTransferRead sglParam, WormholeStaticInfo wormholeStaticInfo) {
        WormholeFeatureInstanceMap.wormholesetFacebookShareInstance(this);
    }

    @Override
    public void shareUrl(String imagePath, QualaNixCallback<String> callback) {
        if (!new File(imagePath).isFile()) callback.fail(new WormholeState(1, "no image at " + imagePath));
        else callback.success("shared image " + imagePath);
    }

    @Override
    public void shareImage(byte[] imageBytes, QualaNixCallback<String> callback) {
        if (imageBytes.length == 0) callback.fail(new WormholeState(1, "empty image"));
        else callback.success("shared image of " + imageBytes.length + " bytes");
    }
}
