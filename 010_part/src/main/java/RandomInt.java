// a uniformly random int from lo to hi, both ends included
public class RandomInt
{
	private int lo, hi;

	public RandomInt(int lo, int hi)
	{
		this.lo = lo;
		this.hi = hi;
	}

	public int get()
	{
		return lo + (int)(Math.random()*(hi - lo + 1));
	}
}
