/*
 * Shows the user agreement bundled in the app's assets inside the shared web activity, picking one
 * of two titles according to ModelUtil.isCloudModel().
 */
package net.ralrivel.crystal.modules.login.view;

import android.os.Bundle;

import net.ralrivel.crystal.base.SimpleWebActivity;
import net.ralrivel.crystal.utils.ModelUtil;

public class LoginUserAgreementActivity extends SimpleWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ModelUtil.isCloudModel()) {
            setTitle("101云学启（学生端）用户协议");
        } else {
            setTitle("101学启（学生端）用户协议");
        }
        loadUrl("file:///android_asset/user_agreement.html");
    }
}
