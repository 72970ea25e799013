package app.game.state

import my.game.view.InputsLayout
import my.game.view.LettersLayout
import wordgame.Letter
import wordgame.LetterSymbol

/**
 * The rules of a round over CacheCleaner's cells (input letters) and levels (answer slots). Every
 * change is saved at once and shown in both layouts.
 */
object GameController {
    /**
     * The left helper: reveals and locks one correct letter.
     */
    const val REVEAL_LETTER_COST = 50

    /**
     * The right helper: removes the input letters that the answer does not need.
     */
    const val REMOVE_LETTERS_COST = 100

    /**
     * The callbacks default to doing nothing, so actions before the setters are called still work,
     * only silently.
     */
    private var onInsufficientCoins: () -> Unit = {}
    private var onAnimateCoins: () -> Unit = {}
    private var onAdRequest: (Boolean) -> Unit = {}

    /**
     * Null until bindLayouts; refreshLayouts then skips them.
     */
    private var lettersLayout: LettersLayout? = null
    private var inputsLayout: InputsLayout? = null

    /**
     * The answer of the bound board, taken when it is bound, so the board keeps its own word
     * even after the level count has moved on.
     */
    private var answer = ""

    /**
     * Read from CacheCleaner.INSTANCE on every use, not cached, so they always follow what it
     * holds now.
     */
    private val cells: Array<Letter> get() = CacheCleaner.INSTANCE.cells
    private val slots: Array<LetterSymbol> get() = CacheCleaner.INSTANCE.levels

    fun setOnInsufficientCoins(block: () -> Unit) {
        onInsufficientCoins = block
    }

    fun setOnAnimateCoins(block: () -> Unit) {
        onAnimateCoins = block
    }

    /**
     * The block gets true when the filled slots spell the answer, false when they do not.
     */
    fun setOnAdRequest(block: (Boolean) -> Unit) {
        onAdRequest = block
    }

    fun bindLayouts(letters: LettersLayout, inputs: InputsLayout) {
        // refresh runs before the answer is taken, so the answer matches the state after it.
        CacheCleaner.INSTANCE.refresh()
        answer = String(PlayerState.getLetterSlots())
        lettersLayout = letters
        inputsLayout = inputs
        letters.setLetterClickListener { onSlotClick(it) }
        inputs.setLetterClickListener { onInputClick(it) }
        refreshLayouts()
    }

    fun pause() {
        CacheCleaner.INSTANCE.saveProgress()
    }

    /**
     * An enabled cell goes into the first empty slot; with no empty slot nothing happens.
     */
    private fun onInputClick(index: Int) {
        val cell = cells[index]
        // A tap with every slot filled finds no slot and changes nothing.
        val slot = slots.firstOrNull { it.letter == null }
        if (!cell.enabled || slot == null) return
        slot.letter = cell
        cell.enabled = false
        onChanged()
    }

    /**
     * A filled slot gives its letter back to the inputs, unless a hint has locked it.
     */
    private fun onSlotClick(index: Int) {
        val slot = slots[index]
        val cell = slot.letter
        if (!slot.enabled || cell == null) return
        cell.enabled = true
        slot.letter = null
        onChanged()
    }

    /**
     * Puts the right letter into the first slot that does not hold it yet and locks that slot.
     * The letter comes from the inputs, or else out of a slot where it is wrong; a wrong letter
     * in the revealed slot goes back to the inputs. Nothing to reveal costs nothing.
     */
    fun primaryAction() {
        val slots = slots
        // The first slot that is empty or wrong; for answer "кот" with slots к, _, _ that is 1.
        // With none, return before any charge.
        val index = slots.indices.firstOrNull { slots[it].letter?.char != answer[it] } ?: return
        val char = answer[index]
        // Inputs come first; only when none is left is a misplaced letter taken out of an unlocked
        // slot.
        val cell = cells.firstOrNull { it.enabled && it.char == char }
            ?: slots.withIndex().firstOrNull { (i, slot) ->
                slot.enabled && slot.letter?.char == char && answer[i] != char
            }?.value?.letter
            ?: return
        // Paid only after a letter is found, so a failed search costs nothing.
        if (!pay(REVEAL_LETTER_COST)) return
        // Must run before the letter is placed: once slots[index] holds cell, this search could
        // clear the target instead of the old slot.
        slots.firstOrNull { it.letter === cell }?.letter = null
        // A wrong letter in the target slot goes back to the inputs.
        slots[index].letter?.enabled = true
        slots[index].letter = cell
        slots[index].enabled = false
        cell.enabled = false
        onChanged()
    }

    /**
     * Removes every letter that is not in the answer, from the inputs and from the slots. Nothing
     * left to remove costs nothing.
     */
    fun secondaryAction() {
        val slots = slots
        // Cells that are disabled and in no slot are already removed, so they do not count as
        // extra and cannot make a second use charge again.
        val extra = cells.filter { cell ->
            cell.char !in answer && (cell.enabled || slots.any { it.letter === cell })
        }
        if (extra.isEmpty()) return
        if (!pay(REMOVE_LETTERS_COST)) return
        // Slots are emptied before the cells are disabled; a hint-locked slot holds an answer
        // letter, so it is never cleared here.
        slots.forEach { slot -> if (extra.any { it === slot.letter }) slot.letter = null }
        extra.forEach { it.enabled = false }
        onChanged()
    }

    /**
     * Without enough coins onInsufficientCoins is called and false returned; otherwise the coins
     * are spent and onAnimateCoins is called.
     */
    private fun pay(cost: Int): Boolean {
        if (!RewardTracker.INSTANCE.canAfford(cost)) {
            onInsufficientCoins()
            return false
        }
        RewardTracker.INSTANCE.spend(cost)
        onAnimateCoins()
        return true
    }

    /**
     * Saves, shows the change, and once every slot is filled tells whether the word is right.
     */
    private fun onChanged() {
        CacheCleaner.INSTANCE.saveProgress()
        refreshLayouts()
        if (slots.all { it.letter != null }) {
            // The all check above makes every letter non-null here. This runs after every change
            // while the slots stay full.
            onAdRequest(slots.joinToString("") { it.letter!!.char.toString() } == answer)
        }
    }

    private fun refreshLayouts() {
        lettersLayout?.refreshLetters()
        inputsLayout?.refreshLetters()
    }
}
