package unnamed

import android.app.Activity

/** Builds a presenter's views and makes them the activity's content. */
object PresenterBinder {
    fun bind(presenter: NavigationPresenter, activity: Activity) {
        activity.setContentView(presenter.createView(activity))
    }
}
