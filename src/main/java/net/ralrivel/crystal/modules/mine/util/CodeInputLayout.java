/*
 * A four-slot verification code panel: it inflates its layout into itself, keeps the typed text in
 * a hidden EditText and mirrors each character into one of four TextViews. Text changes, the close
 * icon and the confirm button all report to one IInputCodeListenner. setInputCodeChamgeListener
 * must be called before the user can type or tap, since those handlers call the listener without a
 * null check.
 */
package net.ralrivel.crystal.modules.mine.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ralrivel.crystal.R;

/**
 * 四位验证码输入布局
 */
public class CodeInputLayout extends RelativeLayout {
    private TextView mTitleShowTv;
    private ImageView mDimissIv;
    private LinearLayout mPhoneNumerLl;
    private EditText mInputEdtit;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private Button sureBtn;
    private String mTitle;
    private String mEditStr;
    private View mShapeViewLeft;
    private View mShapeViewRight;
    /**
     * Receives code changes, close taps and confirm taps; it is read only inside the view's
     * handlers, not at construction.
     */
    private IInputCodeListenner mListenner;

    public CodeInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CodeInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor calls this once its superclass constructor has run; it resets the stored
     * text before building the views.
     */
    private void init(Context context, AttributeSet attrs) {
        initData();
        initViews();
    }

    private void initData() {

        // Holds the latest input text; it starts empty so setViewText shows four blank slots.
        mEditStr = "";
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout to this view, so findViewById on
        // the result finds the child views.
        View contentView = inflate(getContext(), R.layout.layout_code_input, this);
        mTitleShowTv = contentView.findViewById(R.id.tv_parentManage_title);
        mDimissIv = contentView.findViewById(R.id.iv_dialog_dimiss);
        mPhoneNumerLl = contentView.findViewById(R.id.ll_call_server);
        mDimissIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenner.dimissView();
            }
        });
        mTitleShowTv.getPaint().setFakeBoldText(true);
        mTv1 = contentView.findViewById(R.id.tv_dialog_1);
        mTv2 = contentView.findViewById(R.id.tv_dialog_2);
        mTv3 = contentView.findViewById(R.id.tv_dialog_3);
        mTv4 = contentView.findViewById(R.id.tv_dialog_4);
        sureBtn = contentView.findViewById(R.id.btn_dialog_sure);
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenner.clickSure();
            }
        });
        mInputEdtit = contentView.findViewById(R.id.edt_code_input);
        mInputEdtit.setLongClickable(false);
        mInputEdtit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored text must be updated before setViewText runs, because it reads
                // mEditStr rather than s.
                mEditStr = s.toString();
                mListenner.codeChangeListener(mEditStr);
                setViewText();
            }
        });
        mShapeViewLeft = contentView.findViewById(R.id.view_shape_left);
        // Returning true consumes every touch on the two shape views, so the events are not passed
        // to views beneath them.
        mShapeViewLeft.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mShapeViewRight = contentView.findViewById(R.id.view_shape_right);
        mShapeViewRight.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Clears all four slots first so a shorter text leaves no stale characters, then uses switch
     * fall-through to fill from the highest present index down. For "ab", case 2 puts "b" in mTv2
     * and falls into case 1, which puts "a" in mTv1. A length of 0 or above 4 matches no case and
     * leaves all four blank.
     */
    private void setViewText() {
        int length = mEditStr. length();
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");
        // 按输入长度依次向下填充各位字符
        switch (length) {
            case 4:
                mTv4.setText(mEditStr.substring(3, 4));
            case 3:
                mTv3.setText(mEditStr.substring(2, 3));
            case 2:
                mTv2.setText(mEditStr.substring(1, 2));
            case 1:
                mTv1.setText(mEditStr.substring(0, 1));
                break;
        }
    }

    public void resetEdit() {
        mEditStr = "";
        // setText fires afterTextChanged, which also tells the listener the code is now empty and
        // redraws the slots.
        mInputEdtit.setText("");
        setViewText();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // A null or empty title is ignored, keeping the current text.
        if (!TextUtils.isEmpty(title)&& mTitleShowTv!=null) {
            mTitleShowTv.setText(title);
        }
    }

    /**
     * 设置验证码输入监听
     *
     * @param newInputCodeListener
     */
    public void setInputCodeChamgeListener(IInputCodeListenner newInputCodeListener) {
        mListenner = newInputCodeListener;
    }

    /**
     * 设置联系电话
     * @param visiable
     */
    public void visiablePhoneNumber(boolean visiable) {
        mPhoneNumerLl.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * 设置关闭按钮样式是否显示
     * @param gone
     */
    public void gonemDimissIv(boolean gone) {
        // The flag is inverted: true hides the close icon and false shows it.
        mDimissIv.setVisibility(gone?GONE:VISIBLE);
    }
}
