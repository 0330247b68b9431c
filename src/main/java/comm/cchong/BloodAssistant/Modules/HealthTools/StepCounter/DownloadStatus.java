/*
 * Download states stored by PedometerDownloadService between checks and service runs.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

public enum DownloadStatus {
    Init, Downloading, Corrupt, Finish, Failed;
}
