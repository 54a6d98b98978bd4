package renladex.supercompass.compassfree;

/**
 * Rotation helpers for the gyroscope. Matrices are 3x3, row-major, in SensorManager's layout.
 */
public class GyroscopeCalc
{
	static final float EPSILON = 0.000000001f;

	/**
	 * Builds the matrix from azimuth, pitch and roll (SensorManager.getOrientation's order), so
	 * getOrientation on the result gives the same angles back.
	 */
	public static float[] getRotationMatrixFromOrientation(float[] o)
	{
		float[] xM = new float[9];
		float[] yM = new float[9];
		float[] zM = new float[9];

		float sinX = (float)Math.sin(o[1]);
		float cosX = (float)Math.cos(o[1]);
		float sinY = (float)Math.sin(o[2]);
		float cosY = (float)Math.cos(o[2]);
		float sinZ = (float)Math.sin(o[0]);
		float cosZ = (float)Math.cos(o[0]);

		// pitch, about x
		xM[0] = 1.0f; xM[1] = 0.0f; xM[2] = 0.0f;
		xM[3] = 0.0f; xM[4] = cosX; xM[5] = sinX;
		xM[6] = 0.0f; xM[7] = -sinX; xM[8] = cosX;

		// roll, about y
		yM[0] = cosY; yM[1] = 0.0f; yM[2] = sinY;
		yM[3] = 0.0f; yM[4] = 1.0f; yM[5] = 0.0f;
		yM[6] = -sinY; yM[7] = 0.0f; yM[8] = cosY;

		// azimuth, about z
		zM[0] = cosZ; zM[1] = sinZ; zM[2] = 0.0f;
		zM[3] = -sinZ; zM[4] = cosZ; zM[5] = 0.0f;
		zM[6] = 0.0f; zM[7] = 0.0f; zM[8] = 1.0f;

		// roll first, then pitch, then azimuth
		float[] resultMatrix = matrixMultiplication(xM, yM);
		resultMatrix = matrixMultiplication(zM, resultMatrix);
		return resultMatrix;
	}

	public static float[] matrixMultiplication(float[] A, float[] B)
	{
		float[] result = new float[9];

		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 3; col++)
			{
				result[row * 3 + col] = A[row * 3] * B[col] + A[row * 3 + 1] * B[3 + col] + A[row * 3 + 2] * B[6 + col];
			}
		}

		return result;
	}

	/**
	 * Turns an angular speed (rad/s) into the unit quaternion (x, y, z, w) of the rotation over the
	 * interval. timeFactor is half the interval in seconds, so magnitude * timeFactor is theta / 2.
	 */
	public static void getRotationVectorFromGyro(float[] gyroValues, float[] deltaRotationVector, double timeFactor)
	{
		float[] normValues = new float[3];

		float omegaMagnitude = (float)Math.sqrt(gyroValues[0] * gyroValues[0] + gyroValues[1] * gyroValues[1] + gyroValues[2] * gyroValues[2]);

		// normalise the axis unless the speed is too small to give one
		if (omegaMagnitude > EPSILON)
		{
			normValues[0] = gyroValues[0] / omegaMagnitude;
			normValues[1] = gyroValues[1] / omegaMagnitude;
			normValues[2] = gyroValues[2] / omegaMagnitude;
		}

		double thetaOverTwo = omegaMagnitude * timeFactor;
		float sinThetaOverTwo = (float)Math.sin(thetaOverTwo);
		float cosThetaOverTwo = (float)Math.cos(thetaOverTwo);

		deltaRotationVector[0] = sinThetaOverTwo * normValues[0];
		deltaRotationVector[1] = sinThetaOverTwo * normValues[1];
		deltaRotationVector[2] = sinThetaOverTwo * normValues[2];
		deltaRotationVector[3] = cosThetaOverTwo;
	}
}
