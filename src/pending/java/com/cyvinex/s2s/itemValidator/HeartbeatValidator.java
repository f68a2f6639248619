package com.cyvinex.s2s.itemValidator;

import com.cyvinex.s2s.heartbeat.Heartbeat;

public class HeartbeatValidator {
    /**
     * Slack added to the longest heartbeat interval before a gap counts as too large.
     */
    static protected long toleranceSeconds = 3L;

    protected boolean skipAllAfterValidationError = false;
    protected long lastPosition = 0L;
    protected Heartbeat heartbeat;

    /**
     * Check if time difference is too large, that means,
     * not only loading artifact occurred, there may be seeking.
     *
     * @param currentPosition in milliseconds
     * @throws HeartbeatValidatorException a validation error occurred
     */
    public void skipIfItemIntervalLargerThanHbInterval(long currentPosition) throws HeartbeatValidatorException {
        long diffMs = currentPosition - this.lastPosition;
        // Example: a longest interval of 30 s gives (30 + 3) * 1000 = 33000 ms.
        long heartbeatIntervalMs = ((this.heartbeat.getMaxHeartbeatInterval() + toleranceSeconds) * 1000);

        if (diffMs > heartbeatIntervalMs) {
            this.heartbeat.stop();
            // Latched: every later validate() fails until start() is called again.
            this.skipAllAfterValidationError = true;

            throw new HeartbeatValidatorException(
                    "Time interval since last segment is "
                            + diffMs
                            + " ms, should be < "
                            + heartbeatIntervalMs
                            + " ms."
                            + " Last: " + this.lastPosition
                            + ", current: " + currentPosition
                            + "."
            );
        }
    }

    public HeartbeatValidator(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    /**
     * Start backend validator object.
     *
     * @param lastPosition saved position of the previous validated item.
     * @throws HeartbeatValidatorException a validation error occurred
     */
    public void start(long lastPosition) throws HeartbeatValidatorException {
        // A negative position also latches the error; a valid one clears it.
        if (lastPosition < 0) {
            this.skipAllAfterValidationError = true;
            throw new HeartbeatValidatorException("Position must be >= 0.");
        }

        this.skipAllAfterValidationError = false;
        this.lastPosition = lastPosition;
    }


    /**
     * Not checked; validate() never moves lastPosition, so the caller must do it here.
     */
    public void updateLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Let this validator check if given data items passes all conditions.<br></br>
     * You should start the validator with a given position (time).
     * Then, on progress (time), this method expects data items that are passing the conditions.
     *
     * @param currentPosition in milliseconds
     * @throws HeartbeatValidatorException a validation error occurred
     */
    public void validate(long currentPosition) throws HeartbeatValidatorException {
        // The latch is checked first, so it wins over every other check.
        if (this.skipAllAfterValidationError) {
            throw new HeartbeatValidatorException("Event skipped after validation error!");
        }

        // A backward position throws without latching, so later items can still pass.
        if (currentPosition < this.lastPosition) {
            throw new HeartbeatValidatorException(
                    "Current position (" + currentPosition + ") is less than last position (" + this.lastPosition + ")."
            );
        }

        // The gap check runs only while heartbeat handlers are scheduled.
        if (this.heartbeat.isHeartbeatActive()) {
            this.skipIfItemIntervalLargerThanHbInterval(currentPosition);
        }
    }
}
