/*
 * Saves and restores puzzle progress for the current level in AppPreferences, using a JSON record
 * stored under one fixed key. loadState reads that record. refresh fills any empty part with
 * defaults from PlayerState and rebuilds the two shared static arrays, cells and levels.
 * saveProgress turns those arrays back into a record and writes it. Each LetterSymbol in levels
 * may point at a Letter in cells, and that link is stored as an index into cells. refresh must run
 * before saveProgress, or saveProgress writes empty arrays.
 */
package app.game.state;

import android.util.Log;

import com.google.gson.Gson;

import kotlin.collections.ArraysKt;

import storage.AppPreferences;

import util.JsonConverter;

import wordgame.Letter;
import wordgame.LetterSymbol;
import wordgame.PuzzleState;

public final class CacheCleaner {
    public static final CacheCleaner INSTANCE = new CacheCleaner();
    /**
     * One LetterSymbol per letter slot; its letter, when present, is an element of cells.
     */
    private static LetterSymbol[] levels = new LetterSymbol[0];
    /**
     * One Letter per input character, in the order used by the stored indexes.
     */
    private static Letter[] cells = new Letter[0];

    private CacheCleaner() {
    }

    /**
     * Never returns null: a Gson failure only logs and leaves state null, and a null state or a
     * count mismatch throws into the outer catch, which builds a state with empty arrays.
     */
    private final PuzzleState loadState() {
        PuzzleState state;
        try {
            String saved = AppPreferences.Companion.getString("currentLevel2 27", "");
            state = null;
            try {
                state = new Gson().fromJson(saved, PuzzleState.class);
            } catch (Exception exc) {
                Log.e("GSON", exc.getLocalizedMessage());
            }
            if (state == null)
                throw new Exception();
            // A record saved for another level is dropped, e.g. saved count 3 while the level
            // count is 4.
            if (INSTANCE.getLevelCount() != state.getCount())
                throw new Exception();
        } catch (Exception ex) {
            state = new PuzzleState(getLevelCount(), new Boolean[0], new Character[0], new Boolean[0], new Integer[0]);
        }

        return state;
    }

    private final void saveState(PuzzleState state) {
        AppPreferences.Companion.putString("currentLevel2 27", JsonConverter.toJson(state));
        // Reads back the value just written, so the log shows what is actually stored.
        Log.d("currentLevel2 27", AppPreferences.Companion.getString("currentLevel2 27", ""));
    }

    /**
     * Empty arrays make the next refresh rebuild every value from the defaults.
     */
    public final void reset() {
        int currLevel = getLevelCount();
        PuzzleState state = new PuzzleState(currLevel, new Boolean[0], new Character[0], new Boolean[0], new Integer[0]);
        saveState(state);
    }

    public final void refresh() {
        PuzzleState state = loadState();
        Boolean[] inputsEnabled = state.getInputsEnabled();
        Character[] inputsChar = state.getInputsChar();
        Boolean[] lettersEnabled = state.getLettersEnabled();
        Integer[] lettersInputIndex = state.getLettersInputIndex();
        int count = state.getCount();
        int levelCount = getLevelCount();
        // Progress stored for a different level count is discarded, so that all four arrays fall
        // back to defaults below.
        if (count != levelCount) {
            inputsEnabled = new Boolean[0];
            inputsChar = new Character[0];
            lettersEnabled = new Boolean[0];
            lettersInputIndex = new Integer[0];
        }

        // Values missing from the saved state start enabled, with no input assigned (-1)
        if (inputsEnabled.length == 0) {
            int size = PlayerState.INSTANCE.getInputChars().length;
            inputsEnabled = new Boolean[size];
            for (int index = 0; index < size; ++index) {
                inputsEnabled[index] = true;
            }
        }

        if (inputsChar.length == 0) {
            // The default inputs are the current input characters from PlayerState, boxed one by
            // one.
            inputsChar = ArraysKt.toTypedArray(PlayerState.INSTANCE.getInputChars());
        }

        if (lettersEnabled.length == 0) {
            int size = PlayerState.INSTANCE.getLetterSlots().length;
            lettersEnabled = new Boolean[size];
            for (int index = 0; index < size; ++index) {
                lettersEnabled[index] = true;
            }
        }

        if (lettersInputIndex.length == 0) {
            int size = PlayerState.INSTANCE.getLetterSlots().length;
            lettersInputIndex = new Integer[size];
            for (int index = 0; index < size; ++index) {
                lettersInputIndex[index] = -1;
            }
        }

        // The length comes from inputsChar, so inputsEnabled must be at least as long or the loop
        // goes out of bounds.
        Letter[] newCells = new Letter[inputsChar.length];
        for (int index = 0; index < newCells.length; ++index) {
            newCells[index] = new Letter(inputsEnabled[index], inputsChar[index]);
        }

        // cells is assigned before the next loop because each level looks its letter up in cells.
        cells = newCells;
        LetterSymbol[] newLevels = new LetterSymbol[lettersEnabled.length];

        for (int index = 0; index < newLevels.length; ++index) {
            Letter letter;
            // -1 means the slot holds no letter; otherwise the value is an index into cells, e.g.
            // 2 links the slot to cells[2].
            if (lettersInputIndex[index].intValue() > -1) {
                letter = cells[lettersInputIndex[index].intValue()];
            } else {
                letter = null;
            }

            newLevels[index] = new LetterSymbol(lettersEnabled[index], letter);
        }

        levels = newLevels;
    }

    public final Letter[] getCells() {
        return cells;
    }

    public final LetterSymbol[] getLevels() {
        return levels;
    }

    public final int getLevelCount() {
        // The level count defaults to 0 when it has never been set.
        return AppPreferences.Companion.getInt("level count", 0);
    }

    public final void setLevelCount(int value) {
        AppPreferences.Companion.putInt("level count", value);
    }

    public final void advanceLevel() {
        setLevelCount(getLevelCount() + 1);
    }

    public final void saveProgress() {
        int currLevel = getLevelCount();
        Boolean[] lettersEnabled = new Boolean[levels.length];

        for (int index = 0; index < lettersEnabled.length; ++index) {
            lettersEnabled[index] = levels[index].getEnabled();
        }

        Integer[] lettersInputIndex = new Integer[levels.length];

        for (int index = 0; index < lettersInputIndex.length; ++index) {
            // indexOf gives the first index of an equal element, or -1 when the slot's letter is
            // null or absent, which refresh reads back as an empty slot.
            lettersInputIndex[index] = ArraysKt.indexOf(cells, levels[index].getLetter());
        }

        Boolean[] inputsEnabled = new Boolean[cells.length];

        for (int index = 0; index < inputsEnabled.length; ++index) {
            inputsEnabled[index] = cells[index].getEnabled();
        }

        Character[] inputsChar = new Character[cells.length];

        for (int index = 0; index < inputsChar.length; ++index) {
            inputsChar[index] = cells[index].getChar();
        }

        PuzzleState state = new PuzzleState(currLevel, inputsEnabled, inputsChar, lettersEnabled, lettersInputIndex);
        saveState(state);
    }
}
