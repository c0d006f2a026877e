/*
 * Lets the user send G-code to the selected printer in three ways: saved custom buttons, a
 * free-text terminal line and three fixed preset buttons. onResume calls refreshButtons, which
 * rebuilds the saved buttons from preferences and tags each view with its GCodeButton model so the
 * click and long-click handlers can read its name and commands back. A tap asks for confirmation
 * and sends the button's whole command list. A long press offers edit or delete, both of which
 * lead back to refreshButtons. Every send goes through ApiHelper with an
 * OctoPrintUniversalCallback that reports the result in a toast and restores the controls it
 * disabled.
 */
package de.melrera.android.octoapp.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import de.melrera.android.library.utils.Hardware;
import de.melrera.android.octoapp.CustomCommandActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.api.OctoPrintUniversalCallback;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.GCodeButton;
import de.melrera.android.octoapp.models.commands.GCodeCommand;
import de.melrera.android.octoapp.widgets.OctoDroidButton;

import info.hoang8f.widget.FButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommandsFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(R.id.commands_octodroid_button_wrapper)
    LinearLayout mOctoDroidButtonWrapper;

    @InjectView(R.id.commands_octodroid_button_hint)
    TextView mOctoDroidButtonHint;

    @InjectView(R.id.commands_octodroid_button_delete_hint)
    TextView mOctoDroidButtonDeleteHint;

    @InjectView(R.id.command_terminal_command)
    EditText mGCodeTerminalCommand;

    @InjectView(R.id.command_terminal_execute_btn)
    ImageButton mTerminalExecuteButton;

    @InjectView(R.id.command_terminal_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Application context used for preferences, toasts and API calls so those calls do not hold
     * the activity itself.
     */
    Context appContext;
    /**
     * Kept for building dialogs and posting to the UI thread, since an AlertDialog needs an
     * activity context rather than the application context.
     */
    private FragmentActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View contentView = inflater.inflate(R.layout.fragment_commands, container, false);
        ButterKnife.inject(this, contentView);
        // Without this flag onCreateOptionsMenu is never called, and the add-button menu entry
        // would not appear.
        setHasOptionsMenu(true);
        activity = getActivity();
        appContext = getActivity().getApplicationContext();
        // Starts GONE; hideProgress later sets it INVISIBLE, so after the first terminal send it
        // keeps its layout space.
        mProgressBar.setVisibility(View.GONE);

        return contentView;
    }


    public View generateButton(final GCodeButton button) {
        // Wraps the application context in AppTheme so the button picks up themed attributes that
        // the bare application context lacks.
        OctoDroidButton btn = new OctoDroidButton(new ContextThemeWrapper(appContext, R.style.AppTheme));
        btn.setButtonColor(button.getColor());
        btn.setText(button.getName());
        btn.setOnClickListener(this);
        btn.setOnLongClickListener(this);
        // The tag carries the model that onClick and onLongClick cast back to GCodeButton, so
        // every view in the wrapper must be built here.
        btn.setTag(button);

        return btn;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.commands, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commands_menu_add_custom_button) {
            // Returning true marks the item as handled so the superclass does not process it as
            // well.
            addButton();

            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up buttons added or edited in CustomCommandActivity
        // once that activity finishes.
        refreshButtons();
    }


    final void refreshButtons() {
        // Cleared first so repeated resumes do not stack duplicate buttons.
        mOctoDroidButtonWrapper.removeAllViews();
        if (PreferenceHelper.has(appContext, PreferenceHelper.PreferenceKey.BUTTONS)) {
            List<GCodeButton> buttons = PreferenceHelper.getButtons(appContext);

            // The list is sorted in place with case-sensitive String.compareTo, so uppercase sorts
            // first: names "b", "A", "a" come out as "A", "a", "b".
            Collections.sort(buttons, new Comparator<GCodeButton>() {
                @Override
                public int compare(GCodeButton lhs, GCodeButton rhs) {
                    return lhs.getName().compareTo(rhs.getName());
                }
            });
            for (GCodeButton button : buttons) {
                View btn = generateButton(button);
                mOctoDroidButtonWrapper.addView(btn);
            }

            // The branch follows only whether the preference key exists. A stored but empty list
            // still hides the add hint and shows the delete hint.
            mOctoDroidButtonHint.setVisibility(View.GONE);
            mOctoDroidButtonDeleteHint.setVisibility(View.VISIBLE);
        } else {
            mOctoDroidButtonHint.setVisibility(View.VISIBLE);
            mOctoDroidButtonDeleteHint.setVisibility(View.GONE);
        }
    }

    private void addButton() {
        // Pro users skip the limit entirely. Otherwise a null list counts as no buttons, one saved
        // button still opens the editor, and two or more stop here.
        if (!PreferenceHelper.hasProVersion(appContext)) {
            List<GCodeButton> buttons = PreferenceHelper.getButtons(appContext);
            if (buttons != null) {
                if (buttons.size() >= 2) {
                    // show only 2 buttons in the free version
                    Crouton.makeText(getActivity(), R.string.pro_version_hint, Style.INFO).show();
                    return;
                }
            }
        }
        Intent intent = new Intent(getActivity(), CustomCommandActivity.class);
        // A different request code from editButton tells the two launches apart.
        startActivityForResult(intent, 1298);
    }

    @Override
    public void onClick(View v) {
        // Only FButton views are handled. The tag cast assumes the view came from generateButton.
        if (v instanceof FButton) {
            final GCodeButton button = (GCodeButton) v.getTag();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(R.string.dialog_title_use_preset_command);
            dialogBuilder.setMessage(this.getString(R.string.dialog_question_send_command, button.getName()));
            dialogBuilder.setPositiveButton(R.string.dialog_btn_send, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendButtonCommands(button);
                    dialog.dismiss();
                }
            });
            dialogBuilder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogBuilder.show();
        }
    }

    private void sendButtonCommands(GCodeButton button) {
        // All saved buttons stay disabled until showSendResult re-enables them, so a second batch
        // cannot be started while one is in flight.
        disableButtons();
        OctoPrintUniversalCallback callback = new OctoPrintUniversalCallback(appContext) {
            @Override
            public void success(OctoPrintUniversalCallback callback, Response response) {
                showSendResult(false);
            }

            @Override
            public void failure(RetrofitError error) {
                showSendResult(true);
            }
        };

        // The button's whole command list goes out in one call. Either outcome ends in
        // showSendResult, which posts to the UI thread.
        ApiHelper.getInstance(appContext).sendGCode(button.getGCodeCommandList(), callback);
    }

    private void showSendResult(final boolean fail) {
        // The result is posted to the UI thread through the activity kept in onCreateView, which
        // still serves after the fragment was detached.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both branches re-enable the buttons. Only the toast text depends on the outcome.
                if (fail) {
                    Toast.makeText(appContext, R.string.alert_button_command_sent_fail, Toast.LENGTH_SHORT).show();
                    enableButtons();
                } else {
                    Toast.makeText(appContext, R.string.alert_button_command_sent, Toast.LENGTH_SHORT).show();
                    enableButtons();
                }
            }
        });
    }

    private void disableButtons() {
        // Walks the wrapper's current children, so buttons added by a later refreshButtons come in
        // enabled regardless of this state.
        for (int i = 0; i < mOctoDroidButtonWrapper.getChildCount(); i++) {
            View btn = mOctoDroidButtonWrapper.getChildAt(i);
            if (btn instanceof FButton) {
                btn.setEnabled(false);
            }
        }
    }

    final void enableButtons() {
        for (int i = 0; i < mOctoDroidButtonWrapper.getChildCount(); i++) {
            View btn = mOctoDroidButtonWrapper.getChildAt(i);
            if (btn instanceof FButton) {
                btn.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true only for FButton views consumes the long press; any other view returns
        // false and normal handling continues.
        boolean status = false;
        if (v instanceof FButton) {
            final GCodeButton button = (GCodeButton) v.getTag();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setTitle(R.string.dialog_title_button_options);
            builder.setItems(R.array.dialog_options_command_button, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    dialog.dismiss();
                    // Indices follow the order of the dialog_options_command_button array: 0
                    // edits, 1 deletes, and any other index does nothing.
                    switch (item) {
                        case 0:
                            editButton(button);
                            break;
                        case 1:
                            confirmDeleteButton(button);
                            break;
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.setCanceledOnTouchOutside(true);
            alert.show();

            status = true;
        }
        return status;
    }

    private void confirmDeleteButton(final GCodeButton button) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(getString(R.string.dialog_question_delete_command_button, button.getName()));
        dialogBuilder.setMessage(R.string.dialog_title_use_preset_command);
        dialogBuilder.setPositiveButton(R.string.dialog_btn_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After the stored button is removed, refreshButtons rebuilds the wrapper so the
                // deleted view disappears.
                PrinterHelper.deleteButton(appContext, button);
                refreshButtons();
                dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialogBuilder.show();
    }

    private void editButton(GCodeButton button) {
        Intent intent = new Intent(getActivity(), CustomCommandActivity.class);
        // Putting the model into the intent requires GCodeButton to be Serializable or Parcelable.
        // The "EDIT" key is what the launched activity reads.
        intent.putExtra("EDIT", button);
        startActivityForResult(intent, 2342);
    }


    @OnClick(R.id.command_terminal_execute_btn)
    public void executeCommand(ImageButton btn) {

        // Feedback is skipped whenever the DISABLE_TOUCH_FEEDBACK key exists at all, since only
        // its presence is checked.
        if (!PreferenceHelper.has(appContext, PreferenceHelper.PreferenceKey.DISABLE_TOUCH_FEEDBACK)) {
            Hardware.vibrate(appContext, 100);
        }

        // With no selected printer the tap only vibrates and nothing is sent.
        if (PrinterHelper.hasSelectedPrinter(appContext)) {
            // The field is locked while the request runs so its text cannot change mid-send. Each
            // callback branch unlocks it again.
            mGCodeTerminalCommand.setEnabled(false);
            showProgress();
            // The text is sent as typed, and an empty field still produces a command.
            GCodeCommand gCodeCommand = new GCodeCommand(mGCodeTerminalCommand.getText().toString());
            OctoPrintUniversalCallback callback = new OctoPrintUniversalCallback(appContext) {
                @Override
                public void success(OctoPrintUniversalCallback callback, Response response) {
                    Toast.makeText(appContext, R.string.alert_command_sent, Toast.LENGTH_SHORT).show();
                    hideProgress();
                    // Only success clears the field. On failure the text stays so the user can
                    // resend it.
                    mGCodeTerminalCommand.setText("");
                    mGCodeTerminalCommand.setEnabled(true);
                }

                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(appContext, R.string.alert_command_error, Toast.LENGTH_SHORT).show();
                    hideProgress();
                    mGCodeTerminalCommand.setEnabled(true);
                }
            };
            ApiHelper.getInstance(appContext).sendGCodeCommand(gCodeCommand, callback);
        }

    }


    @OnClick({R.id.command_terminal_preset_command_button1, R.id.command_terminal_preset_command_button2,
            R.id.command_terminal_preset_command_button3})
    public void onCommandClicked(final Button button) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(this.getString(R.string.dialog_question_send_command, button.getText()));
        dialogBuilder.setTitle(R.string.dialog_title_use_preset_command);
        dialogBuilder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setPositiveButton(R.string.dialog_btn_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog buttons dismiss the dialog on their own, so no explicit dismiss is
                // needed here.
                sendPresetCommand(button);
            }
        });
        dialogBuilder.show();
    }

    private void sendPresetCommand(Button button) {
        GCodeCommand gCodeCommand;
        // Maps each preset view id to a fixed command. Any other id falls back to the default
        // command below.
        switch (button.getId()) {
            case R.id.command_terminal_preset_command_button1:
                gCodeCommand = new GCodeCommand("M18"); // Disable motors
                break;
            case R.id.command_terminal_preset_command_button2:
                gCodeCommand = new GCodeCommand("M106 S0"); // Fan Off
                break;
            case R.id.command_terminal_preset_command_button3:
                gCodeCommand = new GCodeCommand("M106"); // Fan On
                break;
            default:
                gCodeCommand = new GCodeCommand("M119");
                break;
        }
        // Unlike the terminal path, no view is disabled here, so the callbacks only show a toast.
        OctoPrintUniversalCallback callback = new OctoPrintUniversalCallback(appContext) {
            @Override
            public void success(OctoPrintUniversalCallback callback, Response response) {
                Toast.makeText(appContext, R.string.alert_command_sent, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(appContext, R.string.alert_command_error, Toast.LENGTH_SHORT).show();
            }
        };
        ApiHelper.getInstance(appContext).sendGCodeCommand(gCodeCommand, callback);
    }

    private void showProgress() {
        // INVISIBLE keeps the execute button's space in the layout, so the field does not shift
        // while the spinner shows.
        mTerminalExecuteButton.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        mTerminalExecuteButton.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
    }

}
