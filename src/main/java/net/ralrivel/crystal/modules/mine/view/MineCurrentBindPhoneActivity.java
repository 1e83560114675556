/*
 * Shows the mobile number bound to the current user and lets them start a rebinding flow. onCreate
 * sets the layout and then uses the two text views that initView looks up, so initView must have
 * run by that point. The bottom button opens MineBindPhoneActivity with request code 28680.
 * onActivityResult matches that same code and replaces the shown number with the one the bind page
 * returns.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.Res;

/***
 * 当前绑定手机号
 */
public class MineCurrentBindPhoneActivity extends SimpleBaseActivity{

    //按钮
    private TextView mBottomBtn;
    //当前绑定手机号
    private TextView mCurrentBindPhoneNumTv;


    @Override
    protected void initViewsInActionBar( ActionBtn back, RelativeLayout middleView , TextView pageTitle , LinearLayout right ) {
        super.initViewsInActionBar(back,middleView,pageTitle,right);
        // The inflated title has no parent, so its size and centring come from the explicit layout
        // params built here.
        middleView.addView( LayoutInflater.from( this ).inflate(R.layout.inc_mine_current_binded_phone_title_layout,null ),
                new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ){{addRule( RelativeLayout.CENTER_IN_PARENT );}});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_current_bind_phone);
        //按钮文本设置
        mBottomBtn.setText(getString(R.string.change_bind_phone));

        //按钮点击事件
        mBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前动作为"change_bind_phone",跳转手机号绑定页
                Intent intent=new Intent(MineCurrentBindPhoneActivity.this,MineBindPhoneActivity.class);
                // Marks the bind page as a change of an existing number. The request code 28680
                // must match the check in onActivityResult.
                intent.putExtra("isChangeBindPhone",true);
                startActivityForResult(intent,28680);
            }
        });

        //显示当前用户绑定的手机号
        String validMobile=CrystalContext.getInstance().getCurrentUser().getValidMobile();
        // A null or empty number shows the not_setted label. For example, with validMobile "" the
        // label is shown instead of a blank line.
        mCurrentBindPhoneNumTv.setText(TextUtils.isEmpty(validMobile) ? Res.getString(R.string.not_setted) :validMobile);
    }


    @Override
    protected void initView() {
        super.initView();
        // Filled here rather than in onCreate. onCreate uses both fields straight after
        // setContentView.
        mBottomBtn = (TextView) findViewById(R.id.tv_common_bottom_button);
        mCurrentBindPhoneNumTv = (TextView) findViewById(R.id.tv_mine_current_bind_phone_num);
    }


    /***
     * 记录返回值
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled bind page leaves the displayed number unchanged.
        if( Activity.RESULT_OK == resultCode ) {
            if(28680== requestCode){
                //点击下一步后返回的手机号码并显示
                String validMobile=data.getStringExtra("validMobile");
                mCurrentBindPhoneNumTv.setText(validMobile);
            }

        }
    }



}
