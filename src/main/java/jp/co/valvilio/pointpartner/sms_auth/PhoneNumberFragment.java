/*
 * Collects a phone number, rewriting the field after every edit as digit groups of three, four and
 * the rest, joined by hyphens, with at most 11 digits. beforeTextChanged and onTextChanged record
 * whether the edit removed text and how many characters it inserted. afterTextChanged uses that to
 * place the cursor after rewriting. The send key or the next button passes the field's text to the
 * host's PhoneNumberListener.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * SMSAuth feature - PhoneNumberFragment
 */
public final class PhoneNumberFragment extends Fragment {

    private PhoneNumberListener listener;
    private EditText phoneInput;

    public final void clearInput() {
        if (phoneInput != null) {
            phoneInput.setText("");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time with an IllegalArgumentException naming the host when it does not
        // implement PhoneNumberListener.
        try {
            listener = (PhoneNumberListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement " + PhoneNumberListener.class.getName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_phone_number_input,
                container, false);

        phoneInput = rootView.findViewById(R.id.sms_auth_edit_phone_number_input);
        phoneInput.addTextChangedListener(new TextWatcher() {

            private int cursorPosition;
            private String previousText;
            private boolean deleting;
            private int changeCount;

            @Override
            public final void afterTextChanged(Editable editable) {

                // An emptied field returns to the small size with the phone icon at the start;
                // replacing all four compound drawables also removes the clear icon.
                if (editable.length() == 0) {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    phoneInput.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.rpcsdk_sms_auth_ic_phone, 0, 0, 0);
                }

                // Removes this format listener temporarily to prevent infinite looping
                phoneInput.removeTextChangedListener(this);

                // Strips everything but digits and keeps the first 11, so a twelfth digit typed at
                // the end is dropped.
                String phoneNumber = editable.toString().replaceAll("[^0-9]", "").trim();
                if (phoneNumber.length() > 11) {
                    phoneNumber = phoneNumber.substring(0, 11);
                }

                // Example: "09012345678" becomes "090-1234-5678". Four to seven digits get one
                // hyphen, so "0901" becomes "090-1", and three or fewer stay as is.
                if (phoneNumber.length() >= 8) {
                    phoneNumber = phoneNumber.substring(0, 3) + "-"
                            + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
                } else if (phoneNumber.length() >= 4) {
                    phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3);
                }

                // Calculate next cursor position manually because we insert characters ourselves
                cursorPosition = phoneInput.getSelectionStart();
                // count/4 uses integer division, so a single typed character adds nothing and an
                // eight-character paste moves the cursor two further.
                cursorPosition += changeCount / 4;

                phoneInput.setText(phoneNumber);

                // ...and reinstall the format listener as soon as possible
                if (cursorPosition > phoneNumber.length()) {
                    // Clamps a cursor that now lies past the shorter text. For example, deleting
                    // the "1" from "090-1" leaves "090" with the cursor at 4, which becomes 3.
                    cursorPosition = phoneNumber.length();
                } else if (cursorPosition > 0 && !Character.isDigit(
                        phoneNumber.charAt(cursorPosition - 1))) {
                    // Typing "1" after "090" gives "090-1" with the cursor at 4, right after the
                    // hyphen, so it moves to 5. When deleting, a cursor after a hyphen moves back
                    // before it.
                    if (!deleting) {
                        cursorPosition++;
                    } else {
                        cursorPosition--;
                    }
                }
                phoneInput.setSelection(cursorPosition);
                // Re-added only after setText and setSelection, so neither triggers this watcher
                // again.
                phoneInput.addTextChangedListener(this);
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit switches to the large size with the clear icon at the end. previousText
                // is saved so onTextChanged can tell a deletion from an insertion.
                phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.rpcsdk_sms_auth_ic_clear, 0);
                previousText = s.toString();
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

                deleting = previousText.length() > s.length();
                changeCount = count;
            }
        });
        phoneInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the end-side drawable, set by beforeTextChanged; a release within
                    // its width left of the right padding clears the field.
                    Drawable clearDrawable = phoneInput.getCompoundDrawables()[2];
                    if (clearDrawable != null) {
                        int clearDrawableEnd = phoneInput.getRight()
                                - phoneInput.getPaddingRight();
                        int clearDrawableStart = clearDrawableEnd - clearDrawable.getBounds()
                                .width();
                        if (motionEvent.getRawX() >= clearDrawableStart
                                && motionEvent.getRawX() <= clearDrawableEnd) {
                            phoneInput.setText("");
                        }
                    }
                }
                return false;
            }
        });
        phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId,
                                                KeyEvent keyEvent) {
                // Only the send action submits, passing the text with its hyphens.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    listener.onPhoneNumberEntered(phoneInput.getText().toString());
                    return true;
                }
                return false;
            }
        });

        Button nextButton = rootView.findViewById(R.id.sms_auth_btn_phone_number_send);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onPhoneNumberEntered(phoneInput.getText().toString());
            }
        });

        return rootView;
    }
}
