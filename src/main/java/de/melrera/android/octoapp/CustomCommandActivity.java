package de.melrera.android.octoapp;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.larswerkman.holocolorpicker.ColorPicker;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import de.melrera.android.octoapp.fragments.dialogs.ColorPickerFragment;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.GCodeButton;

import info.hoang8f.widget.FButton;

import java.util.UUID;

/**
 * Creates or edits a custom G-code button. The color comes from the picker through
 * onColorSelected.
 */
public class CustomCommandActivity extends ActionBarActivity implements ColorPicker.OnColorSelectedListener {

    /**
     * G-Code command button, if the user clicked on edit and we're modifying an existing command.
     */
    private GCodeButton editedButton;

    @InjectView(R.id.custom_command_button_color) FButton mButton;
    @InjectView(R.id.nameEditText) EditText mButtonNameEditText;
    @InjectView(R.id.gcodeCommand) EditText mGcodeEditText;
    @InjectView(R.id.appToolbar) Toolbar mToolbar;

    /**
     * Edit an existing button by passing the button in the intent
     */
    public static final String EDIT_COMMAND_BUTTON = "EDIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_command);
        ButterKnife.inject(this);

        // Without the EDIT extra, the screen creates a new button.
        editedButton = (GCodeButton)getIntent().getSerializableExtra(EDIT_COMMAND_BUTTON);
        if (editedButton != null) {
            // Editing an existing button, set values
            mGcodeEditText.setText(editedButton.getGCode());
            mButtonNameEditText.setText(editedButton.getName());
            mButton.setButtonColor(editedButton.getColor());
        }

        /* Toolbar */
        mToolbar.setTitle(R.string.action_add_custom_command);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_custom_command, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled = true;

        // Up navigation leaves without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return handled;
        } else if (item.getItemId() == R.id.action_save_command) {
            // Validate input and, if valid, save the command and finish
            if (validateInput()) {
                // On invalid input the screen stays open with the alert shown, yet the item still
                // counts as handled.
                saveCommand();
                finish();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Persist the command and set the given values - either create a new GCodeButton or edit the current one.
     */
    private void saveCommand() {
        GCodeButton button;
        if (editedButton == null) {
            button = new GCodeButton();
            // Only new buttons get a random id. An edited button keeps its existing id.
            button.setId(UUID.randomUUID());
        } else {
            // Edit, just modify values
            button = editedButton;
        }

        // Values are read from the views at save time, including the color last set on the button.
        button.setColor(mButton.getButtonColor());
        button.setName(mButtonNameEditText.getText().toString());
        button.setGCode(mGcodeEditText.getText().toString());

        PrinterHelper.saveButton(getApplicationContext(), button);
    }

    /**
     * Validate button name and command which must not be empty.
     * @return boolean valid
     */
    private boolean validateInput() {
        boolean ret = true;

        String buttonName = mButtonNameEditText.getText().toString();
        String gCode = mGcodeEditText.getText().toString();

        // The name is checked first, so only one alert shows at a time. Whitespace-only text
        // passes because only emptiness is checked.
        if (buttonName.isEmpty()) {
            ret = false;
            Crouton.makeText(this, R.string.custom_command_error_name, Style.ALERT).show();
        } else if (gCode.isEmpty()) {
            ret = false;
            Crouton.makeText(this, R.string.custom_command_error_command, Style.ALERT).show();
        }

        return ret;
    }

    /**
     * Show Colorpicker fragment when the user presses the color button
     */
    @OnClick(R.id.custom_command_button_color)
    public void openColorPicker() {
        FragmentManager fm = getSupportFragmentManager();
        ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
        // The picker starts from the button's current color.
        colorPickerFragment.setColor(mButton.getButtonColor());
        colorPickerFragment.show(fm, "ColorPickerFragment");
    }

    /**
     * Color selected for command button
     * @param color The color the user has selected
     */
    @Override
    public void onColorSelected(int color) {
        // This button color is what saveCommand stores.
        mButton.setButtonColor(color);
    }
}
