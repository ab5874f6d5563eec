/*
 * Builds an edit form for one ConfigEntry, fills its choice groups and number fields from that
 * entry, and writes the values back on save. The constructor uses the entry's kind to choose the
 * text input. Kinds 0 and 1 show a text box, which may be prefilled from the object in the app
 * context's shared store. Kind 2 shows an option list, and any other kind shows neither. save
 * copies the widgets back into the same entry object and adds it to the entry store if it is not
 * already listed. It dismisses the form only when that succeeds.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class EntryEditForm extends BaseScreen {
    private Display display;
    private EntryStore entries;
    private ConfigEntry entry;

    private ChoiceGroup kindChoice;
    private ChoiceGroup modeChoice;
    private ChoiceGroup optionChoice;
    private NumberField firstValueField;
    private NumberField secondValueField;
    private NumberField thirdValueField;
    private NumberField fourthValueField;
    private BaseTextItem textField;

    private int kind = -1;
    private String text = "";

    public EntryEditForm(Display display, Displayable previous, ConfigEntry entry,
                         EntryStore entries) {
        super(display, previous, UiStrings.title);
        this.display = display;
        this.entry = entry;
        this.entries = entries;
        // kind starts at -1, so here it always takes the entry's kind and kindChoice is not read.
        kind = (kind < 0) ? this.entry.kind : kindChoice.selected;
        // textField has not been created yet at this point, so the text always starts as the
        // entry's own text.
        this.text = (textField != null) ? textField.getString() : this.entry.text;
        // The shared store is read once, and cases 0 and 1 below use it to replace the entry's
        // text.
        Object lastResult = AppContext.instance().store.get();

        items = new Vector<>();

        {
            kindChoice = new ChoiceGroup(this.display, UiStrings.kindLabel);
            for (int i = 0; i < ConfigEntry.kindNames.length; ++i) {
                kindChoice.append(ConfigEntry.kindNames[i]);
            }
            // The entry's kind number is used directly as the index into kindNames.
            kindChoice.select(kind);
            items.addElement(kindChoice);
        }

        {
            modeChoice = new ChoiceGroup(this.display, UiStrings.modeLabel);
            for (int i = 0; i < ConfigEntry.modeNames.length; ++i) {
                modeChoice.append(ConfigEntry.modeNames[i]);
            }
            modeChoice.select(this.entry.mode);
            items.addElement(modeChoice);
        }

        // The text box is created for every kind, even when it is not added to the form, so save
        // can always read it.
        textField = new BaseTextItem(this.display, UiStrings.textLabel, this.text, "", 0);
        switch (kind) {
            case 0: {
                // The stored result replaces the text only when an entry store was given.
                if (entries != null && lastResult instanceof ResultHolder) {
                    textField.setString(((ResultHolder) lastResult).value);
                }
                items.addElement(textField);
                break;
            }
            case 1: {
                // Accepts either a ValueSource on its own or one carried inside a ResultHolder; if
                // neither is found, the entry's text is kept.
                ValueSource valueSource = null;
                if (entries != null) {
                    if (lastResult instanceof ValueSource) {
                        valueSource = (ValueSource) lastResult;
                    } else if (lastResult instanceof ResultHolder) {
                        valueSource = ((ResultHolder) lastResult).source;
                    }
                    if (valueSource != null) {
                        textField.setString(valueSource.value());
                    }
                }
                items.addElement(textField);
                break;
            }
            case 2: {
                optionChoice = new ChoiceGroup(this.display, UiStrings.optionLabel);
                for (int i = 0; i < ConfigEntry.optionNames.length; ++i) {
                    optionChoice.append(ConfigEntry.optionNames[i]);
                }
                // Selects the first option whose name equals the entry's text; if none matches, no
                // select call is made.
                for (int i = 0; i < ConfigEntry.optionNames.length; ++i) {
                    if (this.entry.text.equals(ConfigEntry.optionNames[i])) {
                        optionChoice.select(i);
                        break;
                    }
                }
                items.addElement(optionChoice);
                break;
            }
            default:
                break;
        }

        {
            items.addElement(new BooleanItem(UiStrings.enabledLabel, true));
        }

        {
            firstValueField = new NumberField(ConfigEntry.fieldLabels[0],
                this.entry.firstValue);
            items.addElement(firstValueField);
        }

        {
            secondValueField = new NumberField(ConfigEntry.fieldLabels[1],
                this.entry.secondValue);
            items.addElement(secondValueField);
        }

        {
            thirdValueField = new NumberField(ConfigEntry.fieldLabels[2],
                this.entry.thirdValue);
            items.addElement(thirdValueField);
        }

        {
            fourthValueField = new NumberField(ConfigEntry.fieldLabels[3],
                this.entry.fourthValue);
            items.addElement(fourthValueField);
        }

        showItem(itemAt(-1));

        show(display);

        this.previous = previous;

    }

    public final void save() {
        try {
            // The selected index of the mode list becomes the stored mode number.
            int parsedMode = modeChoice.selected;
            String parsedText = textField.getString();

            // In mode 2 the text is the selected option name, not the text box contents, when
            // the option list is shown.
            if (parsedMode == 2 && optionChoice != null) {
                // optionChoice is set only when the form was built for kind 2, so the mode check
                // alone does not swap the text.
                parsedText = ConfigEntry.optionNames[optionChoice.selected];
            }
            // With empty text nothing is saved and the form stays open
            if (parsedMode != 3 && parsedText.length() == 0) {
                return;
            }
            // Fields are assigned one at a time, so an exception from a later getValue call leaves
            // the earlier assignments in place.
            entry.kind = kindChoice.selected;
            entry.mode = parsedMode;
            entry.text = parsedText;
            entry.firstValue = firstValueField.getValue();
            entry.secondValue = secondValueField.getValue();
            entry.thirdValue = thirdValueField.getValue();
            entry.fourthValue = fourthValueField.getValue();
            if (entries != null && !entries.list.contains(entry)) {
                entries.add(entry);
                // A newly added entry gets its list position after add times ten; for example,
                // index 2 gives order 20.
                entry.order = entries.list.indexOf(entry) * 10;
            }
        } catch (Exception error) {
            // The form stays open, as with empty text.
            return;
        }
        // This is reached only after a save.
        dismiss();
    }
}
