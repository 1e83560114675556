/*
 * Shows a code-entry panel inflated from a layout: typing into an EditText mirrors up to four
 * characters into four separate TextViews, and each change is also reported to an
 * IInputCodeListenner. The same listener receives clicks on the confirm button and the close icon,
 * so setInputCodeChamgeListener has to be called before the user can interact with the panel.
 * Callers adjust the panel through setTitle, visiablePhoneNumber, gonemDimissIv and resetEdit.
 */
package net.ralrivel.crystal.widget;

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
import net.ralrivel.crystal.modules.mine.util.IInputCodeListenner;

public class ParentControlTip extends RelativeLayout {
    private TextView mTv1, mTv2, mTv3, mTv4;
    private EditText mInputEdtit;
    private Button sureBtn;
    private ImageView mDimissIv;
    private TextView mTitleShowTv;
    private String mTitle;
    /**
     * Last text read from the EditText; it starts as "" so setViewText can measure it before any
     * input arrives.
     */
    private String mEditStr;
    private IInputCodeListenner mListenner;
    private LinearLayout mPhoneNumerLl;
    private View mShapeViewLeft, mShapeViewRight;


    public ParentControlTip(Context context) {
        super(context);
        init(context, null);
    }

    public ParentControlTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ParentControlTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ParentControlTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initData();
        initViews();
    }

    private void initData() {
        mEditStr = "";
    }

    private void initViews() {
        // Inflating with this view as the root makes the layout's views children of this
        // RelativeLayout, so the findViewById calls below search inside it.
        View view = inflate(getContext(), R.layout.layout_code_input_tip, this);
        mTitleShowTv = view.findViewById(R.id.tv_parentManage_title);
        mDimissIv = view.findViewById(R.id.iv_dialog_dimiss);
        mPhoneNumerLl = view.findViewById(R.id.ll_call_server);

        mDimissIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check here and in the other callbacks, so it
                // must already be set when the user taps or types.
                mListenner.dimissView();
            }
        });
        mTitleShowTv.getPaint().setFakeBoldText(true);
        mTv1 = (TextView) view.findViewById(R.id.tv_dialog_1);
        mTv2 = (TextView) view.findViewById(R.id.tv_dialog_2);
        mTv3 = (TextView) view.findViewById(R.id.tv_dialog_3);
        mTv4 = (TextView) view.findViewById(R.id.tv_dialog_4);

        sureBtn = (Button) view.findViewById(R.id.btn_dialog_sure);
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenner.clickSure();
            }
        });
        mInputEdtit = (EditText) view.findViewById(R.id.edt_code_input);
        // Long click is turned off, so the text selection and paste menu do not appear on the
        // input.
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
                // Each edit stores the full current text, forwards it to the listener, then
                // redraws the four boxes from it.
                mEditStr = s.toString();
                mListenner.codeChangeListener(mEditStr);
                setViewText();
            }
        });

        mShapeViewLeft = view.findViewById(R.id.view_shape_left);
        // Returning true consumes every touch on the two shape views, so the touch is not passed
        // on to views behind them.
        mShapeViewLeft.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mShapeViewRight = view.findViewById(R.id.view_shape_right);
        mShapeViewRight.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Clears all four boxes, then the switch falls through from the highest filled position
     * downward; for "73" the length 2 case puts "3" in mTv2 and falls into case 1, which puts "7"
     * in mTv1. Empty text or text longer than four characters matches default and leaves every box
     * blank.
     */
    private void setViewText() {
        int length = mEditStr.length();
        mTv1.setText("");
        mTv2.setText("");
        mTv3.setText("");
        mTv4.setText("");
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
            default:
                break;
        }
    }

    /**
     * 恢复到最初的界面
     */
    public void resetEdit() {
        // Clearing the EditText also fires afterTextChanged, so the listener is told about the
        // empty code as well.
        mEditStr = "";
        mInputEdtit.setText("");
        setViewText();
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, and the current title text is kept.
        if (!TextUtils.isEmpty(title)) {
            if (null != mTitleShowTv) {
                mTitleShowTv.setText(title);
            }
        }
    }

    public void setInputCodeChamgeListener(IInputCodeListenner mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * 是否显示拨打客服电话
     * @param visiable
     */
    public void visiablePhoneNumber(boolean visiable){
        // true shows the phone row and false removes it from the layout with GONE.
        mPhoneNumerLl.setVisibility(visiable?VISIBLE:GONE);
    }

    public void gonemDimissIv(boolean goneDimiss) {
        // The flag is inverted: true hides the close icon and false shows it.
        mDimissIv.setVisibility(goneDimiss?GONE:VISIBLE);
    }
}
