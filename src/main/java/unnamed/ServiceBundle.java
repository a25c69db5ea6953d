/*
 * Fetches six services from ServiceLocator when built and starts or stops them as a group, with
 * lookup answered by the primary service. start runs primary, secondary, then the scheduler; stop
 * covers primary and secondary only.
 */
package unnamed;

import java.util.List;

public class ServiceBundle implements Services {

  public PrimaryService primaryService;

  public SecondaryService secondaryService;

  public TertiaryService tertiaryService;

  public AuxService auxService;

  public CacheService cacheService;

  public Scheduler scheduler;

  public ServiceBundle() {
    primaryService = ServiceLocator.getPrimaryService();
    secondaryService = ServiceLocator.getSecondaryService();
    tertiaryService = ServiceLocator.getTertiaryService();
    auxService = ServiceLocator.getAuxService();
    scheduler = ServiceLocator.getScheduler();
    cacheService = ServiceLocator.getCacheService();
  }

  @Override
  public void start() {
    primaryService.start();
    secondaryService.start();

    // The scheduler is the only service checked for null here; a null scheduler is simply not
    // started.
    if (scheduler != null) {
      scheduler.start();
    }
  }

  @Override
  public void stop() {
    primaryService.stop();
    secondaryService.stop();
  }

  @Override
  public List lookup(String id) {
    return primaryService.lookup(id);
  }
}
