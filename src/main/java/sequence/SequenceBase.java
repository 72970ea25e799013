/*
 * Adds nothing to SequenceBuilders; it only narrows access to the package.
 */
package sequence;

abstract class SequenceBase extends SequenceBuilders {
}
