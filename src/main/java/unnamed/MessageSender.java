/*
 * Turns callbacks into messages on MessageDispatcher's shared handler, carrying the dispatcher
 * given to the constructor as obj: what 0 for sendDefault, and what 1 with arg1 set to the code
 * for sendWithCode.
 */
package unnamed;

public class MessageSender implements MessageCallback {

  public final MessageDispatcher handler;

  public MessageSender(MessageDispatcher dispatcher) {
    this.handler = dispatcher;
  }

  @Override
  public void sendDefault() {
    MessageDispatcher.getHandler().sendMessage(MessageDispatcher.getHandler().obtainMessage(0, handler));
  }

  @Override
  public void sendWithCode(int code) {
    MessageDispatcher.getHandler().sendMessage(MessageDispatcher.getHandler().obtainMessage(1, code, 0, handler));
  }
}
