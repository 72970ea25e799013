package wordgame

/**
 * One level: the answer and, from the text after ';', the folder of its pictures ("8/10").
 */
data class WordEntry(val word: String, val pictures: String)
