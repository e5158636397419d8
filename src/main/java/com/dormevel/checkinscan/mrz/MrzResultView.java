package com.dormevel.checkinscan.mrz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.anyline.plugin.id.MrzIdentification;

/**
 * Shows the fields of a scanned MRZ over the scan view. ScanMrzActivity handles the result in the
 * layout pass that follows setIdentification, so that call makes the view visible and asks for one.
 */
public class MrzResultView extends LinearLayout {

    private final TextView nameText;
    private final TextView documentText;
    private final TextView datesText;
    private final TextView mrzText;

    public MrzResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameText = addLine();
        documentText = addLine();
        datesText = addLine();
        mrzText = addLine();
        mrzText.setTypeface(Typeface.MONOSPACE);
    }

    private TextView addLine() {
        TextView textView = new TextView(getContext());
        addView(textView);
        return textView;
    }

    public void setIdentification(MrzIdentification identification) {
        nameText.setText(join(", ", identification.getSurname(), identification.getGivenNames()));
        documentText.setText(join(" ", identification.getDocumentType(), identification.getDocumentNumber(),
                identification.getIssuingCountryCode(), identification.getNationalityCountryCode(),
                identification.getSex()));
        datesText.setText(join(" - ", identification.getDateOfBirth(), identification.getDateOfExpiry()));
        mrzText.setText(identification.getMrzString());
        setVisibility(VISIBLE);
        requestLayout();
    }

    /**
     * The fields the MRZ gave, in order; missing ones are left out.
     */
    private static String join(String separator, String... fields) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            if (field != null && !field.isEmpty()) {
                text.append(text.length() == 0 ? "" : separator).append(field);
            }
        }
        return text.toString();
    }
}
