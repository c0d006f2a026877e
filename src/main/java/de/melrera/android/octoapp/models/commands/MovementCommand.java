package de.melrera.android.octoapp.models.commands;

/**
 * Jogs the print head by a relative distance on each axis; an axis left at 0 does not move.
 */
public class MovementCommand extends PrinterCommand {
    private String mCommand = "jog";
    private float mX;
    private float mY;
    private float mZ;

    @Override
    public String getCommand() {
        return mCommand;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public float getY() {
        return mY;
    }

    public void setY(float y) {
        mY = y;
    }

    public float getZ() {
        return mZ;
    }

    public void setZ(float z) {
        mZ = z;
    }
}
