/*
 * Extends RadioGroup so that radio buttons nested inside added layouts stay mutually exclusive.
 * Each added child that is not itself a RadioButton is walked for buttons. Every button found gets
 * one shared listener that unchecks all other collected buttons when it becomes checked. Clearing
 * the group detaches that listener and forgets the buttons.
 */
package com.nortalin.dqty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup whose radio buttons may sit inside added row layouts, not only directly in the group:
 * checking any of them unchecks all the others.
 */
public class MultiRadioGroup extends RadioGroup {

    /**
     * Only buttons found inside added non-radio children; RadioButtons added directly stay under
     * RadioGroup's own handling.
     */
    private final List<RadioButton> nestedButtons = new ArrayList<>();
    /**
     * Set while uncheckOthers runs, so a nested call returns at once instead of walking the list
     * again.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener exclusiveListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                uncheckOthers(buttonView);
            }
        }
    };

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // A direct RadioButton is already handled by RadioGroup; anything else, such as a row
        // layout, is searched recursively.
        if (!(child instanceof RadioButton)) {
            collectButtons(child);
        }
    }

    @Override
    public void removeAllViews() {
        // Detaching the listener first means a removed button no longer unchecks buttons in this
        // group.
        for (RadioButton button : nestedButtons) {
            button.setOnCheckedChangeListener(null);
        }
        nestedButtons.clear();
        super.removeAllViews();
    }

    /**
     * Later rows win: when an added row already holds a checked button, the earlier ones are
     * unchecked.
     */
    private void collectButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            nestedButtons.add(button);
            // Replaces any checked-change listener the button already had, since a button holds
            // only one.
            button.setOnCheckedChangeListener(exclusiveListener);
            // Example: row one is added with b1 checked, then row two with b2 checked; collecting
            // b2 unchecks b1.
            if (button.isChecked()) {
                uncheckOthers(button);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtons(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(CompoundButton checked) {
        if (updating) {
            return;
        }
        updating = true;
        for (RadioButton button : nestedButtons) {
            if (button != checked && button.isChecked()) {
                button.setChecked(false);
            }
        }
        updating = false;
    }
}
