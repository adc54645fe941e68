/*
 * Builds a full-screen confirmation panel for clearing test results that starts hidden: a title
 * row with a back button, a centred wrapped prompt, and a row of cancel and ok buttons. The
 * controls only forward to the supplied ClearTestResultsConfirmationListener (back and cancel call
 * onCancel, ok calls onOK), so clearing and hiding are left to the listener. Fields are assigned
 * before initializeContent runs because the builders read them.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;

public class ClearTestResultsConfirmationContent extends Table {

    private ResourceProvider resourceProvider;
    private LabelFactory labelFactory;
    private ButtonFactory buttonFactory;
    private ClearTestResultsConfirmationListener listener;

    public ClearTestResultsConfirmationContent(ResourceProvider resourceProvider,
                                               LabelFactory labelFactory,
                                               ButtonFactory buttonFactory,
                                               ClearTestResultsConfirmationListener listener) {
        this.resourceProvider = resourceProvider;
        this.labelFactory = labelFactory;
        this.buttonFactory = buttonFactory;
        this.listener = listener;

        initializeContent();
    }

    private Table createButtonsTable() {
        Table buttonsTable = new Table();

        // Both buttons are 500 by 150, with 15 padding on their facing sides, leaving a 30 gap
        // between them.
        buttonsTable.add(buttonFactory.createSecondaryButton(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        }, "cancel"))
                .width(500f)
                .height(150f)
                .padRight(15f);

        buttonsTable.add(buttonFactory.createPrimaryButton(new Runnable() {
            @Override
            public void run() {
                listener.onOK();
            }
        }, "ok"))
                .width(500f)
                .height(150f)
                .padLeft(15f);

        return buttonsTable;
    }

    private Table createHelpTitleTable() {
        Table helpTitleTable = new Table();
        // The 115 left padding matches the back button's 100 width plus its 15 right padding, so
        // the title sits centred across the row.
        helpTitleTable.add(labelFactory.createDarkHeaderFromResource("parent.test.results.clear.title")).expandX().padLeft(115f);
        Button backButton = new Button(resourceProvider.getButtonStyle("tkl-ui/back"));
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onCancel();
            }
        });
        helpTitleTable.add(backButton).size(100f).padRight(15f);
        return helpTitleTable;
    }

    private void initializeContent() {
        setFillParent(true);

        add(createHelpTitleTable()).expandX().fillX();
        row();

        Label helpText = labelFactory.createDarkTextFromResource("test.results.sureWantToClearTestResults");
        helpText.setAlignment(Align.center);
        helpText.setWrap(true);
        add(helpText).expandX().fill();
        // row() returns the defaults for the next row, so the 30 top and bottom padding apply to
        // the buttons row.
        row().padTop(30f).padBottom(30f);

        add(createButtonsTable());

        // Starts hidden; the code that adds this panel must make it visible.
        setVisible(false);
    }
}
