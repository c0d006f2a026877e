/*
 * Holds the Job passed to its constructor and returns that reference from getJob.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.Job;

public class OnJobChangedEvent {
    private Job job;

    public OnJobChangedEvent(Job job) {
        super();
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}
