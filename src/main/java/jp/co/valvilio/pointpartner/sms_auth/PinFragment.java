/*
 * Collects the SMS PIN and reports it, plus taps on two parts of the help text, to the host's
 * PinListener. The field grows and shows a clear icon once edited, and shrinks back and drops the
 * icon when empty. A tap on that icon clears it. The text is passed unformatted on the send key or
 * the next button.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * SMSAuth feature - PinFragment
 */
public final class PinFragment extends Fragment {

    private PinListener listener;
    private EditText pinInput;

    public final void clearInput() {
        if (pinInput != null) {
            pinInput.setText("");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host without PinListener fails here at attach time with an
            // IllegalArgumentException naming its class.
            listener = (PinListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement " + PinListener.class.getName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_pin_input,
                container, false);

        pinInput = rootView.findViewById(R.id.sms_auth_edt_pin_number_input);
        // Captured because inside the anonymous span classes below, this refers to the span, and
        // the link color needs the fragment's context.
        final PinFragment fragment = this;
        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit sets the large size and the clear icon at the end side.
                pinInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                pinInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.rpcsdk_sms_auth_ic_clear, 0);
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unused
            }

            @Override
            public final void afterTextChanged(Editable editable) {

                // Unlike the phone field, an emptied PIN field shows no icon at all, as all four
                // compound drawables are cleared.
                if (editable.length() == 0) {
                    pinInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    pinInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });
        pinInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The end-side drawable is set by beforeTextChanged on any edit; a release
                    // within its width left of the right padding clears the PIN.
                    Drawable clearDrawable = pinInput.getCompoundDrawables()[2];
                    if (clearDrawable != null) {
                        int clearDrawableEnd = pinInput.getRight() - pinInput.getPaddingRight();
                        int clearDrawableStart = clearDrawableEnd
                                - clearDrawable.getBounds().width();
                        if (motionEvent.getRawX() >= clearDrawableStart
                                && motionEvent.getRawX() <= clearDrawableEnd) {
                            pinInput.setText("");
                        }
                    }
                }
                // false leaves the touch to the EditText for cursor placement and the keyboard.
                return false;
            }
        });
        pinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId,
                                                KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Only the send action submits, passing the PIN text exactly as typed.
                    listener.onPinEntered(pinInput.getText().toString());
                    return true;
                }
                return false;
            }
        });

        Button nextButton = rootView.findViewById(R.id.sms_auth_btn_pin_number_send);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onPinEntered(pinInput.getText().toString());
            }
        });

        TextView linkTextView = rootView.findViewById(R.id.sms_auth_txt_pin_code_help);
        // A SpannableString copy of the help text lets clickable spans be attached; the TextView
        // shows it only after setText below.
        SpannableString linkSpannableString = new SpannableString(linkTextView.getText());

        ClickableSpan linkOneSpan = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                listener.onLinkOneClicked();
            }

            @Override
            public final void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(fragment.getContext(),
                        R.color.rpcsdk_sms_auth_blue));
            }
        };
        // Characters 11 up to but not including 14 of the help text become the first link. The
        // offsets must fit the resource text, as setSpan throws when they run past its end.
        linkSpannableString.setSpan(linkOneSpan, 11, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan linkTwoSpan = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                listener.onLinkTwoClicked();
            }

            @Override
            public final void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(fragment.getContext(),
                        R.color.rpcsdk_sms_auth_blue));
            }
        };
        // Characters 21 up to 30 become the second link, with the same dependence on the resource
        // text length.
        linkSpannableString.setSpan(linkTwoSpan, 21, 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        linkTextView.setText(linkSpannableString);
        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the links
        // would not respond.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }


}
