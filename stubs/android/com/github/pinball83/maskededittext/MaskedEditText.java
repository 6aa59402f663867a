package com.github.pinball83.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for com.github.pinball83:masked-edittext, which no registry here serves. The layout
 * gives the mask as app:mask, where each '#' takes one typed digit and every other character is
 * shown as is; getUnmaskedText() returns the typed digits without the mask.
 */
public class MaskedEditText extends AppCompatEditText {

    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("mask".equals(attrs.getAttributeName(i))) {
                mask = attrs.getAttributeValue(i);
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                formatting = true;
                s.replace(0, s.length(), format(digitsOf(s.toString())));
                formatting = false;
            }
        });
    }

    /** The typed digits: those standing on the mask's '#' places. */
    public String getUnmaskedText() {
        return digitsOf(getText().toString());
    }

    private String digitsOf(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            boolean literal = i < mask.length() && mask.charAt(i) != '#' && mask.charAt(i) == text.charAt(i);
            if (!literal && Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        return digits.toString();
    }

    /** Places the digits into the mask's '#' places, up to the last one typed. */
    private String format(String digits) {
        StringBuilder text = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            text.append(mask.charAt(i) == '#' ? digits.charAt(next++) : mask.charAt(i));
        }
        return text.toString();
    }
}
