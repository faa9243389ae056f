/*
 * Builds a chat input bar: a text field, a send button, an expression button that opens a popup
 * grid of emotions, and a flower button, with each click routed through one onClick handler. Typed
 * or inserted text is capped at maxLength, and that limit also drives the over-limit toast and the
 * emotion insert check. Listeners set from outside receive the trimmed message and flower taps.
 * When PopupStateHolder allows it, the bar's width switches between full screen width while the
 * popup shows and screen width minus widthReduction otherwise. Each click is also reported to an
 * analytics aspect through a JoinPoint created once in a static initializer.
 */
package rennelix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import rennelix.entity.Emotion;
import rennelix.listener.EmotionInputListener;
import rennelix.listener.OnSendFlowerListener;
import rennelix.listener.OnSendMessageListener;
import com.common.code.utils.DensityUtils;
import rennelix.utils.ExpressionUtils;
import rennelix.utils.PopupStateHolder;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.elrira.yuwen.teacher.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InputBarView extends LinearLayout implements TextWatcher, View.OnClickListener, EmotionInputListener {
    /**
     * Shared by every instance; the static block at the bottom fills it before any click can
     * arrive.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    public PopupWindow popupWindow;
    private EditText inputEditText;
    private TextView sendButton;
    private ImageView expressionButton;
    private ImageView flowerButton;
    private LinearLayout expressionContainer;
    private InputMethodManager inputMethodManager;
    private OnSendMessageListener messageListener;
    private OnSendFlowerListener flowerListener;
    private boolean ignoreDismiss = false;
    private String inputText;
    private int lineCount = 0;
    private int flowerCount = 0;
    private RelativeLayout sendLayout;
    /**
     * Used both as the popup height and as part of the popup's upward offset, so the two stay in
     * step only while this value is not changed after the popup is created.
     */
    private int expressionHeightDp = 90;
    /**
     * Set on every popup dismiss and compared against the time of an expression button click.
     */
    private long lastDismissTime = 0;
    private ViewGroup.LayoutParams layoutParams;
    private TextView flowerNumView;
    /**
     * Pixels taken off the screen width while the popup is hidden; 0 means full width in both
     * states.
     */
    private int widthReduction = 0;
    // 聊天输入框是否可输入
    private boolean canInput = true;
    private boolean sendFlowerEnabled = true;
    /**
     * The LengthFilter is built from this value, so assigning it alone does not change the filter;
     * setSendFlowerEnable replaces both together.
     */
    private int maxLength = 75;
    private Handler handler = new Handler();

    public InputBarView(Context context) {
        this(context, null);
    }

    public InputBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here; initViews must run before bindListeners because the
     * listeners are attached to the views and popup it creates.
     */
    public InputBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        bindListeners();
    }

    public void setInputHint(String hint) {
        if (inputEditText != null) {
            inputEditText.setHint(hint);
        }
    }

    /**
     * The popup is built before the inflated layout is added, so popupWindow is already set when
     * bindListeners runs.
     */
    public void initViews() {
        View inputView = View.inflate(getContext(), R.layout.edt, null);
        inputEditText = (EditText) inputView.findViewById(R.id.input_edt);
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        sendButton = (TextView) inputView.findViewById(R.id.send_btn);
        expressionButton = (ImageView) inputView.findViewById(R.id.iv_expression);
        sendLayout = (RelativeLayout) inputView.findViewById(R.id.btn_send);
        flowerNumView = (TextView) inputView.findViewById(R.id.flower_num);
        flowerButton = (ImageView) inputView.findViewById(R.id.flower_btn);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initExpressionPopup();
        addView(inputView);
    }

    public void setWidthReduction(int widthReduction) {
        this.widthReduction = widthReduction;
    }

    public void initExpressionPopup() {
        View popupView = View.inflate(getContext(), R.layout.popup_expression_layout, null);
        expressionContainer = (LinearLayout) popupView.findViewById(R.id.ll_expression_view_ipad);
        expressionContainer.setBackgroundResource(R.drawable.expresssion_bg);
        ExpressionView expressionView = new ExpressionView(getContext(), 7);
        expressionView.setOnEmotionSelectedListener(this);
        expressionContainer.addView(expressionView);
        // With density 2.0, 90 dp gives a popup 180 px tall that fills the parent's width.
        int dialogHeight = DensityUtils.dp2px(getContext(), expressionHeightDp);
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, dialogHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An outside touch closes the popup, which is why the expression button click is timed
        // against lastDismissTime.
        popupWindow.setOutsideTouchable(true);
    }

    public void bindListeners() {
        sendButton.setOnClickListener(this);
        expressionButton.setOnClickListener(this);
        inputEditText.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        inputEditText.addTextChangedListener(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lastDismissTime = System.currentTimeMillis();
                // A popup closed by an outside touch also restores the narrowed width, not only
                // one closed by the button.
                if (!ignoreDismiss && PopupStateHolder.getInstance(getContext()).isWidthAdjustable()) {
                    adjustWidth(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point wraps this call so the finally block can report the click even if
            // handling throws.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            try {
                switch (v.getId()) {
                    case R.id.send_btn:
                        // While input is disabled, taps on send, expression and flower are still
                        // delivered but do nothing.
                        if(canInput){
                            // The trimmed text is kept in inputText; whitespace-only input becomes
                            // empty and sendMessage ignores it.
                            inputText = inputEditText.getText().toString().trim();
                            if (!ignoreDismiss && PopupStateHolder.getInstance(getContext()).isWidthAdjustable()) {
                                adjustWidth(false);
                            }
                            sendMessage(inputText);
                        }
                        break;

                    case R.id.iv_expression:
                        if(canInput){
                            if (System.currentTimeMillis() - lastDismissTime > 100) {
                                // 弹窗刚因外部点击关闭时不再重新打开
                                toggleExpressionPopup();
                            }
                            if (!ignoreDismiss && PopupStateHolder.getInstance(getContext()).isWidthAdjustable()) {
                                // Reads isShowing after the toggle, so opening the popup widens
                                // the bar to full screen and closing it narrows it again.
                                adjustWidth(popupWindow.isShowing());
                            }
                        }
                        break;

                    case R.id.btn_send:
                        if(canInput){
                            sendFlower();
                        }
                        break;

                    default:
                        break;
                }
            } finally {
                // 点击事件交给神策埋点切面统计
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable throwable) {
            // Passes any Throwable on unchanged, without wrapping it, even though onClick declares
            // no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public void setCanInput(boolean canInput){
        this.canInput = canInput;
        if(!this.canInput){
            // 如果不可输入
            inputEditText.setHint(getResources().getString(R.string.shutUp_input_tip));
            // Disabling the field and halving the bar's alpha show the muted state, and a single
            // line keeps the hint compact.
            inputEditText.setEnabled(false);
            inputEditText.setMaxLines(1);
            setAlpha(0.5f);
        }else {
            // 如果可以输入
            inputEditText.setHint(getResources().getString(R.string.input_edt_hint));
            inputEditText.setEnabled(true);
            inputEditText.setMaxLines(3);
            setAlpha(1.0f);
        }
    }

    public void setInputExpressionEnable(boolean inputExpressionEnable) {
        this.expressionButton.setVisibility(inputExpressionEnable ? View.VISIBLE : View.GONE);
    }

    public void setSendFlowerEnable(boolean sendFlowerEnable) {
        this.sendFlowerEnabled = sendFlowerEnable;
        if (!this.sendFlowerEnabled) {
            // Without flowers the limit rises to 500 characters; with them it is 75, the same as
            // the initial value.
            maxLength = 500;
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            maxLength = 75;
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void clearInput() {
        // Clearing the text fires onTextChanged, which disables the send button.
        inputEditText.setText("");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void toggleExpressionPopup() {
        if (!popupWindow.isShowing()) {
            // The y offset moves the popup up by the bar's height plus the popup's height; for a
            // 120 px bar and a 180 px popup it is -300, so the popup's bottom edge meets the bar's
            // top.
            popupWindow.showAsDropDown(this, 0, -getHeight() - DensityUtils.dp2px(getContext(), expressionHeightDp));
        } else {
            popupWindow.dismiss();
        }
    }

    public void adjustWidth(boolean popupShowing) {
        // The bar must already have layout params, so it must have been added to a parent before
        // this runs.
        layoutParams = getLayoutParams();
        if (popupShowing) {
            // For a 1080 px screen with widthReduction 200, the width is 1080 while the popup
            // shows and 880 otherwise.
            layoutParams.width = DensityUtils.getScreenWidth(getContext());
        } else {
            layoutParams.width = DensityUtils.getScreenWidth(getContext()) - widthReduction;
        }
        setLayoutParams(layoutParams);
    }

    public void sendMessage(String text) {
        // Null or empty text is ignored, so the field is not cleared and the keyboard stays open.
        if (!TextUtils.isEmpty(text)) {
            if (messageListener != null) {
                messageListener.onSendMessage(text);
            }
            inputEditText.setText("");
            // Hiding the keyboard after clearing leaves the bar empty and collapsed once the
            // message is sent.
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onEmotionSelected(Emotion emotion) {
        if (emotion != null) {
            String input = inputEditText.getText().toString();
            // The check uses the whole field's length: with 70 characters and a 6-character
            // emotion text, 76 > 75 shows the toast and inserts nothing.
            if (inputEditText.getText().length() + emotion.text.length() > maxLength) {
                Toast.makeText(getContext(), "已超出最大字数限制", Toast.LENGTH_SHORT).show();
            } else {
                // The emotion text is appended at the end, not at the cursor, then the whole
                // string is converted by ExpressionUtils and the cursor moves to the end.
                input += emotion.text;
                CharSequence spannableString = ExpressionUtils.getExpressionString(getContext(), input, "mipmap");
                inputEditText.setText(spannableString);
                inputEditText.setSelection(input.length());
            }
        }
    }

    @Override
    public void onDeleteEmotion() {
        String content = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            int editSelection = inputEditText.getSelectionStart();
            // ExpressionUtils reports how many characters before the cursor belong to the item
            // being deleted; with the cursor at 10 and a count of 4, characters 6 to 9 are
            // removed.
            int chatCount = ExpressionUtils.getDeleteLength(getContext(), content, editSelection);
            editSelection -= chatCount;
            Editable editable = inputEditText.getText().delete(editSelection, editSelection + chatCount);
            String input = editable.toString();
            CharSequence spannableString = ExpressionUtils.getExpressionString(getContext(), input, "mipmap");
            // The remaining text is converted again so the emotions still in it keep their
            // rendering, and the cursor then moves to the end rather than to the deletion point.
            inputEditText.setText(spannableString);
            inputEditText.setSelection(input.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change once the limit is reached, for example when the 75th character is
        // typed under the default limit.
        if (s.length() >= maxLength) {
            Toast.makeText(getContext(), "已超出最大字数限制", Toast.LENGTH_SHORT).show();
        }
        // An untrimmed check: spaces alone enable the button, and the trim in onClick then makes
        // the send a no-op.
        if (TextUtils.isEmpty(s.toString())) {
            sendButton.setEnabled(false);
        } else {
            sendButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void sendFlower() {
        if (flowerListener != null) {
            flowerListener.onSendFlower();
        }
    }

    public void setFlowerNum(int flowerNum) {
        this.flowerCount = flowerNum;
        // The flower button shows its selected state only when the count is zero.
        flowerButton.setSelected(flowerCount == 0);
        if (flowerNumView != null) {
            flowerNumView.setText(this.flowerCount + "");
        }
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        messageListener = listener;
    }

    public void setOnSendFlowerListener(OnSendFlowerListener listener) {
        flowerListener = listener;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InputBarView.java", InputBarView.class);
        // Describes the public void onClick(View) method of this class so that every click event
        // is reported against the same static part.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "rennelix.view.InputBarView", "android.view.View", "v", "", "void"), 137);
    }

    /**
     * The unchecked cast to T is erased at runtime, so the throwable is rethrown as-is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
