package unnamed;

public class ShowToastTask implements Runnable {

  public final Host host;

  public ShowToastTask(Host host) {
    this.host = host;
  }

  @Override
  public void run() {
    // Calls ToastUtil.show with the Context of host.owner and the value 1.
    ToastUtil.show(host.owner.getContext(), 1);
  }
}
