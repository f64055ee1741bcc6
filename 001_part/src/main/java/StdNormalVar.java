/**
 * Produces standard normal variates with the Box-Muller transform, taking its uniform inputs from
 * a static pool of 101 Math.random values that every instance shares.
 */
public class StdNormalVar
{
	private static final int BUFFER_SIZE = 101;
	private static double[] buffer = new double[BUFFER_SIZE];

	private int low, high;

	static {
		for (int i = 0; i < BUFFER_SIZE; i++)
			buffer[i] = Math.random();
	}

	// Box-Muller transform: returns a standard normal variate
	public double get()
	{
		double q = nextRandom();
		double r = nextRandom();
		double ret;

		ret = Math.sqrt(-2.0*Math.log(q))*Math.cos(2*Math.PI*r);

		return ret;
	}

	private static double nextRandom()
	{
		int x = (int)(Math.random()*BUFFER_SIZE);
		if ( x == BUFFER_SIZE )
			x = BUFFER_SIZE - 1;
		double r = buffer[x];
		// Refilling the slot just read means no pool value is handed out twice.
		buffer[x] = Math.random();
		return r;
	}
}
