public class Vector {
	double x, y;

	public Vector(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Longer vectors are scaled to length, keeping their direction; shorter ones are left
	 * unchanged.
	 */
	public void constrain(double length) {
		if(Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)) > length) {
			double theta;
			if(x < 0 && y < 0) {
				theta = Math.atan(y/x) - Math.PI;
			}
			else if(x < 0 && y >= 0) {
				theta = Math.atan(y/x) + Math.PI;
			}
			else {
				theta = Math.atan(y/x);
			}
			x = Math.cos(theta) * length;
			y = Math.sin(theta) * length;
		}
		System.out.println(Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)));
	}
	
}
