// Stand-in for the MaskedEditText view (br.com.sapereaude): an EditText that formats what is typed by its mask, where each '#' takes a letter or digit and every other character is fixed and filled in; with keepHint the hint is shown in the mask's form.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private static final char SLOT = '#';

    private String mask;
    private boolean keepHint;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (formatting || mask == null) return;
                String formatted = format(editable.toString());
                if (formatted.equals(editable.toString())) return;
                formatting = true;
                editable.replace(0, editable.length(), formatted);
                formatting = false;
                setSelection(length());
            }
        });
    }

    public void setMask(String mask) {
        this.mask = mask;
        showHintInMask();
        Editable text = getText();
        if (text != null) setText(text.toString());
    }

    public void setKeepHint(boolean keepHint) {
        this.keepHint = keepHint;
        showHintInMask();
    }

    private void showHintInMask() {
        CharSequence hint = getHint();
        if (keepHint && mask != null && hint != null) setHint(format(hint.toString()));
    }

    /** Fills the mask with the letters and digits of the input, in order; fixed characters go in as they come. */
    private String format(String input) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (int m = 0; m < mask.length() && i < input.length(); m++) {
            char place = mask.charAt(m);
            if (place != SLOT) {
                out.append(place);
                if (input.charAt(i) == place) i++;
                continue;
            }
            while (i < input.length() && !Character.isLetterOrDigit(input.charAt(i))) i++;
            if (i < input.length()) out.append(input.charAt(i++));
        }
        return out.toString();
    }
}
