// Stand-in for redmadrobot's input-mask listener: formats what is typed into its field by the mask, e.g. "[00]/[00]/[0000]": [0] a digit, [9] an optional digit, [A] a letter, [a] an optional letter, [_] a letter or digit, [-] an optional one; {x} a fixed character kept in the extracted value; other characters are fixed and left out of it.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    /** One place of the mask: a fixed character, or a class of characters to be typed. */
    private static final class Slot {
        final char symbol;
        final boolean fixed;
        final boolean extracted;

        Slot(char symbol, boolean fixed, boolean extracted) {
            this.symbol = symbol;
            this.fixed = fixed;
            this.extracted = extracted;
        }

        boolean optional() {
            return !fixed && (symbol == '9' || symbol == 'a' || symbol == '-');
        }

        boolean accepts(char c) {
            switch (symbol) {
                case '0':
                case '9':
                    return Character.isDigit(c);
                case 'A':
                case 'a':
                    return Character.isLetter(c);
                default:
                    return Character.isLetterOrDigit(c);
            }
        }
    }

    private final List<Slot> slots = new ArrayList<>();
    private final EditText field;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.field = field;
        this.valueListener = valueListener;
        int mode = 0; // 0 fixed, 1 inside [], 2 inside {}
        for (char c : format.toCharArray()) {
            if (mode == 0 && c == '[') mode = 1;
            else if (mode == 0 && c == '{') mode = 2;
            else if ((mode == 1 && c == ']') || (mode == 2 && c == '}')) mode = 0;
            else slots.add(new Slot(c, mode != 1, mode != 0));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Rewrites the field's text into the mask's form and tells the value listener. */
    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        String input = editable.toString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int i = 0;
        int slot = 0;
        while (i < input.length() && slot < slots.size()) {
            Slot current = slots.get(slot);
            char c = input.charAt(i);
            if (current.fixed) {
                formatted.append(current.symbol);
                if (current.extracted) extracted.append(current.symbol);
                if (c == current.symbol) i++;
                slot++;
            } else if (current.accepts(c)) {
                formatted.append(c);
                extracted.append(c);
                i++;
                slot++;
            } else if (current.optional()) {
                slot++;
            } else {
                i++;
            }
        }
        boolean filled = true;
        for (int rest = slot; rest < slots.size(); rest++) {
            if (!slots.get(rest).fixed && !slots.get(rest).optional()) filled = false;
        }
        String result = formatted.toString();
        if (!result.equals(input)) {
            formatting = true;
            editable.replace(0, editable.length(), result);
            formatting = false;
            field.setSelection(field.length());
        }
        if (valueListener != null) valueListener.onTextChanged(filled, extracted.toString(), result);
    }
}
