/*
 * Plain holder for a puzzle's count and its input and letter arrays.
 */
package wordgame

/**
 * The val references are fixed, but the array elements can still change.
 */
class PuzzleState(
    val count: Int,
    val inputsEnabled: Array<Boolean>,
    val inputsChar: Array<Char?>,
    val lettersEnabled: Array<Boolean>,
    val lettersInputIndex: Array<Int?>
)
