/*
 * Shows a screen with two rows, and each row opens LawActivity with a title and a web address
 * passed as the extras "title" and "url". The screen has no presenter or view of its own, because
 * createPresenter and createView both return null.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;

public class MineMoreActivity extends BaseActivity {

    /**
     * Holds the activity so the anonymous click listeners can build their intents, since inside
     * those listeners this means the listener.
     */
    private MineMoreActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_mine_more);
        setTitle("更多");
        findViewById(R.id.tv_more_assess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,LawActivity.class);
                intent.putExtra("title","更多");
                // The two rows differ only in this address; their title extra is the same.
                intent.putExtra("url","http://system.eduyun.cn/bmp-web/getSpAppDetail_index?appId=YOUR_APP_ID&userId=YOUR_USER_ID");
                startActivity(intent);
            }
        });

        findViewById(R.id.tv_more_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =  new Intent(mContext,LawActivity.class);
                intent.putExtra("title","更多");
                intent.putExtra("url","http://system.eduyun.cn/bmp-web/sysAppReport/appReport?appId=YOUR_APP_ID&userId=YOUR_USER_ID");
                startActivity(intent);
            }
        });
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }
}
