/*
 * Exercises the Spectrum UI controls inside a bare activity themed with the light Spectrum theme,
 * which is set up fresh before each test. Controls are built either from layouts or directly with
 * attribute sets. A helper makes those sets from alternating attribute-id and string-value pairs.
 * Tests then drive the controls through clicks, touch events, setters and main-looper idling, and
 * check the visible state or the listener callbacks. Some tests touch state outside one control:
 * the select-list variant is static and is restored in a finally block, and the toast count comes
 * from Robolectric's shadow.
 */
package com.adobe.spectrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.adobe.aero.R;
import com.adobe.spectrum.controls.DropDownButton;
import com.adobe.spectrum.controls.SpectrumDialog;
import com.adobe.spectrum.controls.SpectrumInputText;
import com.adobe.spectrum.controls.SpectrumMeter;
import com.adobe.spectrum.controls.SpectrumSelectList;
import com.adobe.spectrum.controls.SpectrumSelectListItem;
import com.adobe.spectrum.controls.SpectrumSlider;
import com.adobe.spectrum.controls.SpectrumSliderView;
import com.adobe.spectrum.controls.SpectrumToast;
import com.adobe.spectrum.controls.SpectrumToastType;
import com.adobe.spectrum.controls.SpectrumToggleSwitch;
import com.adobe.spectrum.controls.SpectrumTray;
import com.adobe.spectrum.controls.ToastListener;
import com.adobe.spectrum.controls.enums.SpectrumLabelPosition;
import com.adobe.spectrum.controls.listeners.SpectrumSelectListItemListener;
import com.adobe.spectrum.spectrumbutton.SpectrumButton;
import com.adobe.spectrum.spectrumcheckbox.SpectrumCheckBox;
import com.adobe.spectrum.spectrumcircleloader.SpectrumCircleLoader;
import com.adobe.spectrum.spectrumdropdown.SpectrumDropdown;
import com.adobe.spectrum.spectrumdropdownbutton.SpectrumDropDownButton;
import com.adobe.spectrum.spectrumtextfield.SpectrumTextField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpectrumControlsTest {
    /**
     * Replaced before every test. Most tests only create it; the dialog-fragment test builds its
     * own fully set-up host.
     */
    private AppCompatActivity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is applied after create, so every control built from this context afterwards
        // picks up the Spectrum theme.
        activity.setTheme(R.style.Theme_AdobeSpectrum_Light245_NoActionBar);
    }

    @Test
    public void controlsNamedInLayoutsInflate() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflation with a null parent succeeds only if each custom class named in these layouts
        // can be built from XML. The instanceof checks confirm that each tag maps to its expected
        // class, including the controls-package button used by the toast action.
        View auth = inflater.inflate(R.layout.http_auth_dialog, null);
        assertTrue(auth.findViewById(R.id.http_auth_username) instanceof SpectrumTextField);
        View dialog = inflater.inflate(R.layout.spectrum_dialog_content, null);
        assertTrue(dialog.findViewById(R.id.primaryButton) instanceof SpectrumButton);
        View toast = inflater.inflate(R.layout.adobe_spectrum_toast, null);
        assertTrue(toast.findViewById(R.id.toastAction) instanceof com.adobe.spectrum.controls.SpectrumButton);

        // The settings, report and loading screens name these three in their layouts.
        SpectrumToggleSwitch toggle = new SpectrumToggleSwitch(activity, attributes(android.R.attr.text, "Crash reports", android.R.attr.checked, "true"));
        // The checked attribute, given as the string "true", is read at construction, so the
        // toggle starts on.
        assertTrue(toggle.isChecked());
        List<View> clicked = new ArrayList<>();
        // The listener records the view it receives; the later check expects that view to be the
        // inner Switch, not the row.
        toggle.setSwitchOnClickListener(clicked::add);
        toggle.performClick();
        assertFalse("a tap on the row toggles the switch", toggle.isChecked());
        // A click on the inner switch flips it from off back to on and fires the listener with the
        // switch itself as the argument.
        toggle.findViewById(R.id.adobe_spectrum_switch).performClick();
        assertTrue(clicked.get(0) instanceof Switch && ((Switch) clicked.get(0)).isChecked());

        SpectrumInputText email = new SpectrumInputText(activity, attributes(android.R.attr.hint, "E-mail"));
        email.setText("a@b.c");
        assertEquals("a@b.c", email.getText().toString());
        // Built from an empty attribute set, so the attribute-taking constructor is exercised with
        // no attributes at all.
        SpectrumCircleLoader loader = new SpectrumCircleLoader(activity, attributes());
        loader.setIndeterminate(true);
        assertTrue(loader.isIndeterminate());
    }

    @Test
    public void checkboxTogglesThroughItsCycle() {
        // The context-only constructor leaves the box unchecked, so two toggles go to checked and
        // back.
        SpectrumCheckBox box = new SpectrumCheckBox(activity);
        box.toggle();
        assertTrue(box.isChecked());
        box.toggle();
        assertFalse(box.isChecked());
        // The default cycle skips the indeterminate states: unchecked+indeterminate goes to checked.
        box.setIndeterminate(true);
        box.toggle();
        assertTrue(box.isChecked());
        assertFalse(box.isIndeterminate());
    }

    @Test
    public void controlsInflateWithLayoutAttributes() {
        // The text view constructor calls the overridden setEnabled before the button's fields are set.
        SpectrumDropDownButton button = new SpectrumDropDownButton(activity, attributes(android.R.attr.enabled, "false"));
        assertFalse(button.isEnabled());
        // The controls-package DropDownButton is checked the same way, with the same disabled
        // attribute.
        assertFalse(new DropDownButton(activity, attributes(android.R.attr.enabled, "false")).isEnabled());
        // A system family name is no font resource.
        SpectrumCheckBox box = new SpectrumCheckBox(activity, attributes(android.R.attr.fontFamily, "sans-serif"));
        // Construction must not fail on the non-resource family name; the box still starts
        // unchecked.
        assertFalse(box.isChecked());
        SpectrumInputText email = new SpectrumInputText(activity, attributes(android.R.attr.fontFamily, "sans-serif"));
        email.setText("a@b.c");
        // The input text is expected to use the system typeface for that family name in normal
        // style.
        assertEquals(Typeface.create("sans-serif", Typeface.NORMAL), email.getTypeface());
    }

    @Test
    public void dropdownKeepsTheChoiceWhenTheErrorChanges() {
        SpectrumDropdown dropdown = new SpectrumDropdown(activity);
        // A mutable list of three entries. The middle one is selected before the error state
        // changes.
        dropdown.setList(new ArrayList<>(Arrays.<CharSequence>asList("Small", "Medium", "Large")));
        dropdown.setSelection(1);
        // Turning on the error state must not move the selection away from position 1.
        dropdown.setError(true);
        assertEquals(1, dropdown.getSelectedItemPosition());
    }

    @Test
    public void sliderViewKeepsItsSliderWhenTheLabelMoves() {
        com.adobe.spectrum.spectrumslider.SpectrumSliderView view = new com.adobe.spectrum.spectrumslider.SpectrumSliderView(activity, attributes(android.R.attr.textColor, "#FF000000"));
        view.setLabel("Size");
        // Moving the label to the left and then back to the top rebuilds the layout; the progress
        // text must still show 30 afterwards.
        view.setLabelPosition(com.adobe.spectrum.spectrumslider.SpectrumLabelPosition.LEFT);
        view.setLabelPosition(com.adobe.spectrum.spectrumslider.SpectrumLabelPosition.TOP);
        view.setCustomProgress(30);
        assertEquals("30", ((TextView) view.findViewById(R.id.progressValue)).getText().toString());
        view.setLabelPosition(com.adobe.spectrum.spectrumslider.SpectrumLabelPosition.LEFT);
        // The row is reached as the first child of the view's first child; after the second move
        // to the left, its second child must still be the slider.
        ViewGroup row = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        assertTrue(row.getChildAt(1) instanceof com.adobe.spectrum.spectrumslider.SpectrumSlider);
    }

    @Test
    public void sliderReportsValuesFromItsMinimum() {
        SpectrumSlider slider = new SpectrumSlider(activity);
        // With a minimum of 10 and a maximum of 50, the value handed to the slider is stored
        // relative to the minimum.
        slider.setMinimum(10);
        slider.setMaximum(50);
        List<Integer> values = new ArrayList<>();
        slider.setOnSeekbarUpdateListener(new SpectrumSlider.OnSeekBarUpdateListener() {
            @Override
            public void onUpdateProgress(SeekBar seekBar, int value, boolean fromUser) {
                values.add(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // setCustomProgress(25) stores 25 - 10 = 15 in the seek bar, while the listener receives
        // the absolute value 25, and only once.
        slider.setCustomProgress(25);
        assertEquals(15, slider.getProgress());
        assertEquals(Arrays.asList(25), values);
    }

    @Test
    public void sliderViewShowsProgressAfterTheLabelMovesBackToTheTop() {
        // The same label round trip as the spectrumslider view above, here on the controls-package
        // SpectrumSliderView, which is built without attributes.
        SpectrumSliderView view = new SpectrumSliderView(activity);
        view.setLabel("Size");
        view.setLabelPosition(SpectrumLabelPosition.LEFT);
        view.setLabelPosition(SpectrumLabelPosition.TOP);
        view.setCustomProgress(30);
        assertEquals("30", ((TextView) view.findViewById(R.id.progressValue)).getText().toString());
    }

    @Test
    public void meterFillsToTheProgressGivenInItsLayout() {
        // Width and progress come from attributes given as strings.
        SpectrumMeter meter = new SpectrumMeter(activity, attributes(R.attr.meter_width, "200px", R.attr.cpv_progress, "40"));
        // Idling the main looper for one second lets posted or delayed work run before the
        // progress is read as 80.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(80, meter.getProgress());
    }

    @Test
    public void toastTypeSetsIconAndBackgroundAndButtonsReachTheListener() {
        FrameLayout content = new FrameLayout(activity);
        // A content frame set on the activity serves as the toast's parent.
        activity.setContentView(content);
        SpectrumToast toast = new SpectrumToast(content, activity, "Report sent");
        View icon = toast.getToastView().findViewById(R.id.toastIcon);
        View layout = toast.getToastView().findViewById(R.id.layout);

        // Negative shows the icon and paints the layout with Spectrum red. Neutral then hides the
        // icon and switches to dark grey, so each type resets what the previous one set.
        toast.setType(SpectrumToastType.NEGATIVE);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.spectrum_red), ((ColorDrawable) layout.getBackground()).getColor());
        toast.setType(SpectrumToastType.NEUTRAL);
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.spectrum_grey_dark), ((ColorDrawable) layout.getBackground()).getColor());

        List<String> events = new ArrayList<>();
        toast.setToastListener(new ToastListener() {
            @Override
            public void onActionButtonClicked() {
                events.add("action");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });
        // The action button and then the close button are clicked; the listener must see one call
        // each, in the same order.
        toast.getToastView().findViewById(R.id.toastAction).performClick();
        toast.getToastView().findViewById(R.id.closeButton).performClick();
        assertEquals(Arrays.asList("action", "close"), events);
    }

    @Test
    public void selectListInATrayReportsTheSelectedIndex() {
        // Showing the tray only needs a view to be set on it.
        SpectrumTray tray = new SpectrumTray(activity);
        SpectrumSelectList list = new SpectrumSelectList(activity);
        List<Integer> picked = new ArrayList<>();
        list.setListener((SpectrumSelectListItemListener) (parent, view, index, id) -> picked.add(index));
        list.setItems(activity, new ArrayList<>(Arrays.asList(new SpectrumSelectListItem(row("Share")),
                new SpectrumSelectListItem(row("Reload")), new SpectrumSelectListItem(row("Report")))));
        tray.setView(list);
        assertTrue(tray.isShowing());
        // Measured and laid out at 480 wide and at most 800 high, so that getChildAt returns real
        // rows for the click below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);

        // An item added after layout still reaches the adapter, making four.
        list.addItem(new SpectrumSelectListItem(row("Copy")));
        assertEquals(4, list.getAdapter().getCount());
        // A click on the third row reports index 2 to the listener and also records it as the
        // selected position.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(Arrays.asList(2), picked);
        assertEquals(2, list.getSelectedPosition());
        assertEquals("another list starts without a selection", -1, new SpectrumSelectList(activity).getSelectedPosition());
    }

    @Test
    public void dialogShowsTextsAndSendsButtonClicks() {
        // Built with the error dialog style. The title, content and primary button are set before
        // show.
        SpectrumDialog dialog = new SpectrumDialog(activity, R.style.Spectrum_Widget_Dialog_Error);
        dialog.setTitle("Could not load");
        dialog.setContent("Try again later");
        List<String> clicks = new ArrayList<>();
        dialog.setPrimaryButtonText("Retry");
        dialog.setPrimaryButtonClickListener(v -> clicks.add("primary"));
        TextView secondary = dialog.findViewById(R.id.secondaryButton);
        assertEquals("no secondary text, no secondary button", View.GONE, secondary.getVisibility());
        dialog.setSecondaryButtonText("Cancel");
        dialog.setSecondaryButtonClickListener(v -> clicks.add("secondary"));
        // Shown only after both button texts and listeners are set, so both buttons are live.
        dialog.show();

        assertEquals("Could not load", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Try again later", ((TextView) dialog.findViewById(R.id.contentText)).getText().toString());
        dialog.findViewById(R.id.primaryButton).performClick();
        // Each click is followed by idling the main looper, so the listener call and the dismissal
        // have run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("primary"), clicks);
        assertFalse("a button closes the dialog", dialog.isShowing());
        // Shown again to check the secondary button the same way. The secondary view fetched
        // before the first show is the one clicked.
        dialog.show();
        secondary.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("primary", "secondary"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tagShowsTheIconItIsGiven() throws Exception {
        com.adobe.spectrum.controls.SpectrumTag tag = new com.adobe.spectrum.controls.SpectrumTag(activity);
        // The icon is switched on and off before any icon exists, then the icon is set and
        // switched on again; the left compound drawable must then be present.
        tag.setWithIcon(true);
        tag.setWithIcon(false);
        tag.setIcon(activity, R.drawable.ic_smock_alert_22_n);
        tag.setWithIcon(true);
        assertTrue(tag.getCompoundDrawables()[0] != null);
    }

    @Test
    public void deletableTagKeepsTheAppsClickListenerAndHidesOnlyOnItsCloseIcon() {
        com.adobe.spectrum.controls.SpectrumTag tag = new com.adobe.spectrum.controls.SpectrumTag(activity);
        List<View> clicks = new ArrayList<>();
        // The app's listener is set before the tag becomes deletable, and making it deletable must
        // not replace that listener.
        tag.setOnClickListener(clicks::add);
        tag.setDeletable(true);
        tag.performClick();
        assertEquals(1, clicks.size());
        // a tag 200 wide, right of another in its row
        tag.layout(300, 0, 500, 60);
        // Touch x is local to the view. At 20 of 200 the touch is far from the close icon, so the
        // tag stays visible despite its 300 left offset.
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
        assertEquals(View.VISIBLE, tag.getVisibility());
        // At 195, near the right edge of the 200-wide tag, the touch hides the tag.
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 195, 30, 0));
        assertEquals(View.GONE, tag.getVisibility());
    }

    @Test
    public void selectListAdapterShowsTheItemsItIsGiven() {
        com.adobe.spectrum.spectrumselectlist.SpectrumSelectListAdapter adapter =
                new com.adobe.spectrum.spectrumselectlist.SpectrumSelectListAdapter(activity, 0, new ArrayList<>());
        adapter.setItems(new ArrayList<>(Arrays.asList(new com.adobe.spectrum.spectrumselectlist.SpectrumSelectListItem("Share"))));
        com.adobe.spectrum.spectrumselectlist.SpectrumSelectListItem reload = new com.adobe.spectrum.spectrumselectlist.SpectrumSelectListItem("Reload");
        adapter.addItem(reload);
        assertEquals(2, adapter.getCount());
        // An identity check: the adapter returns the very item object that was added.
        assertTrue(adapter.getItem(1) == reload);
        // Removing by that same object leaves only the first item.
        adapter.removeItem(reload);
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void slidersMoveWithoutAListenerAndGreyOutWhenDisabled() {
        com.adobe.spectrum.controls.SpectrumColorSeekbar color = new com.adobe.spectrum.controls.SpectrumColorSeekbar(activity);
        // No update listener is set, so setProgress must work without one.
        color.setProgress(40);
        assertEquals(40, color.getProgress());

        // A gradient slider is given plain drawables and laid out at 300 by 40 before it is
        // disabled.
        SpectrumSlider slider = new SpectrumSlider(activity, attributes(R.attr.isGradient, "true"));
        slider.setThumb(new ColorDrawable());
        slider.setProgressDrawable(new ColorDrawable());
        slider.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 300, 40);
        slider.setEnabled(false);
        // The tint is read by reflection from two nested fields of the progress drawable.
        // Disabling must set it to the Spectrum grey track color.
        android.content.res.ColorStateList tint = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(slider.getProgressDrawable(), "mShapeState"), "mTint");
        assertEquals(ContextCompat.getColor(activity, R.color.spectrum_grey_track), tint.getDefaultColor());
    }

    @Test
    public void selectListRefusesTextOnlyThumbnailsOutsideAnActivity() {
        // The variant is static and shared by every select list, so it is reset in finally;
        // otherwise later tests would run with the thumbnail variant.
        SpectrumSelectList.setVariant(com.adobe.spectrum.controls.SpectrumSelectListVariant.THUMBNAIL_SMALL);
        try {
            // Both list classes get the application context rather than the activity, with
            // text-only items. Each is expected to show a toast.
            new SpectrumSelectList(activity).setListItems(activity.getApplicationContext(), Arrays.asList("Share"));
            new com.adobe.spectrum.spectrumselectlist.SpectrumSelectList(activity).setListItems(activity.getApplicationContext(), Arrays.asList("Share"), null);
        } finally {
            SpectrumSelectList.setVariant(com.adobe.spectrum.controls.SpectrumSelectListVariant.SELECTLIST);
        }
        // Two toasts: one from each list.
        assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void dialogFragmentStaysOpenOnOutsideTouchWhenTold() {
        // A fully set-up host is needed because the dialog is shown through its fragment manager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.adobe.spectrum.spectrumdialog.SpectrumDialog dialog = new com.adobe.spectrum.spectrumdialog.SpectrumDialog();
        dialog.setCancelable(true);
        // Cancelable stays true, so only the outside-touch setting can keep the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show(host.getSupportFragmentManager(), "dialog");
        // Idling lets the fragment transaction run, so getDialog returns the dialog that is
        // showing.
        ShadowLooper.idleMainLooper();
        dialog.getDialog().onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(dialog.getDialog().isShowing());
    }

    /**
     * A plain text view used as the content of one select-list item.
     */
    private View row(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        return view;
    }

    /**
     * Arguments must alternate an Integer attribute id and a String value. With no arguments the
     * set is empty.
     */
    private AttributeSet attributes(Object... pairs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }
}
