/*
 * Abstract source of a String that subclasses supply through getText.
 */
package unnamed;

public abstract class TextProvider {
    public abstract String getText();
}
