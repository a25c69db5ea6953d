/*
 * Receives notice when an announcement is shown and when it is dismissed.
 */
package unnamed;

public interface AnnouncementListener {
    void onAnnouncementDismissed(com.instabug.survey.announcements.models.a announcement);

    void onAnnouncementShown(com.instabug.survey.announcements.models.a announcement);
}
