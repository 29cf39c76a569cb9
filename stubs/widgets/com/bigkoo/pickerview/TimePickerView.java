// Small working replacement of Android-PickerView 3.x TimePickerView: a bottom dialog of number wheels for the chosen date and time fields, kept within a range.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galvodor.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, builder.cancelText, padding);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = barText(context, "", padding);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setTextColor(builder.titleColor);
        TextView submit = barText(context, builder.submitText, padding);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onTimeSelect(selected.getTime(), null);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(padding, 0, padding, padding);
        String[] labels = context.getResources().getStringArray(R.array.pickerview_labels);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text color and size reach the wheels only from Android 10 on, because NumberPicker
            // has no setters for them on earlier versions; the library's own wheels take both on
            // every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(builder.textColorCenter);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        context.getResources().getDisplayMetrics()));
            }
            final int field = FIELDS[i];
            final String label = labels[i];
            picker.setOnValueChangedListener((p, oldValue, newValue) -> select(field, newValue - shift(field)));
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (builder.centerLabel) {
                // one label beside the wheel instead of one on every value
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(builder.textColorCenter);
                wheels.addView(labelView);
            } else {
                picker.setFormatter(value -> value + label);
            }
            pickers[i] = picker;
        }
        root.addView(wheels);

        // The wheels always open in a Dialog here, while the library by default lays its picker
        // over the activity's own window content and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updatePickers();
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static int shift(int field) {
        return field == Calendar.MONTH ? 1 : 0;
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        updatePickers();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Sets one field; the day is kept within the month it ends up in.
     */
    private void select(int field, int value) {
        int day = field == Calendar.DAY_OF_MONTH ? value : selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(field, value);
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updatePickers();
    }

    /**
     * Clamps the date into the range, then bounds each wheel: a field is limited by the range only
     * while every larger field sits at the range's edge.
     */
    private void updatePickers() {
        if (selected.before(builder.startDate)) {
            selected.setTimeInMillis(builder.startDate.getTimeInMillis());
        } else if (selected.after(builder.endDate)) {
            selected.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            NumberPicker picker = pickers[i];
            if (picker != null) {
                int min = atStart ? builder.startDate.get(field) : selected.getActualMinimum(field);
                int max = atEnd ? builder.endDate.get(field) : selected.getActualMaximum(field);
                picker.setMinValue(0);
                picker.setMaxValue(max + shift(field));
                picker.setMinValue(min + shift(field));
                picker.setValue(value + shift(field));
            }
            atStart &= value == builder.startDate.get(field);
            atEnd &= value == builder.endDate.get(field);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText;
        private String submitText;
        private int contentSize = 18;
        private int titleSize = 18;
        private boolean outSideCancelable = true;
        private int textColorCenter = Color.BLACK;
        private int titleColor = Color.BLACK;
        private Calendar startDate;
        private Calendar endDate;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            cancelText = context.getString(R.string.pickerview_cancel);
            submitText = context.getString(R.string.pickerview_submit);
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        /**
         * @param type which of year, month, day, hour, minute and second get a wheel
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * @param centerLabel true shows each unit once beside its wheel, false after every value
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
