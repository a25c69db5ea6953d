package com.brasario.px.mobile;

/**
 * An instance method, so a subclass can supply a different time.
 */
public class Clock {

  /**
   * current System time
   * @return current time in milli seconds
   */
  public long currentTime() {
    return System.currentTimeMillis();
  }
}
