/*
 * Holds one static success flag shared by every caller in the process, set and read through two
 * accessors.
 */
package nl.galralix.partnerapp.fragments.makereservation;

public class ReservationTaskState
{
    private static boolean taskSucceed;

    public static boolean isTaskSucceed()
    {
        return taskSucceed;
    }

    public static void setTaskSucceed(boolean taskSucceed)
    {
        ReservationTaskState.taskSucceed = taskSucceed;
    }
}
