/*
 * KeyListener decorator that lets EmojiCompat handle key-down events first. Everything else, and
 * any key-down it does not consume, goes to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener implements KeyListener {

  public final KeyListener delegate;
  public final EmojiKeyHandler emojiHandler;

  /**
   * Uses a default handler; the two-argument constructor lets another handler be supplied.
   */
  public EmojiKeyListener(KeyListener delegate) {
    this(delegate, new EmojiKeyHandler());
  }

  public EmojiKeyListener(KeyListener delegate, EmojiKeyHandler emojiHandler) {
    this.delegate = delegate;
    this.emojiHandler = emojiHandler;
  }

  @Override
  public void clearMetaKeyState(View view, Editable content, int states) {
    delegate.clearMetaKeyState(view, content, states);
  }

  @Override
  public int getInputType() {
    return delegate.getInputType();
  }

  @Override
  public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
    // Short-circuit order matters here. If EmojiCompat consumes the key, for instance by deleting
    // a whole emoji span, the delegate never sees it.
    return emojiHandler.processKeyDown(text, keyCode, event)
            || delegate.onKeyDown(view, text, keyCode, event);
  }

  @Override
  public boolean onKeyOther(View view, Editable text, KeyEvent event) {
    return delegate.onKeyOther(view, text, event);
  }

  @Override
  public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
    return delegate.onKeyUp(view, text, keyCode, event);
  }

  /**
   * Puts the static EmojiCompat call behind an instance method, so it can be swapped through the
   * constructor.
   */
  public static class EmojiKeyHandler {
    public boolean processKeyDown(Editable editable, int keyCode, KeyEvent event) {
      return EmojiCompat.handleOnKeyDown(editable, keyCode, event);
    }
  }
}
