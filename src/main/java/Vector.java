public class Vector {
	double x, y;

	public Vector(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Longer vectors are scaled to length i keeping their direction; shorter ones are left
	 * unchanged.
	 */
	public void constrain(double i) {
		if(Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)) > i) {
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
			x = Math.cos(theta) * i;
			y = Math.sin(theta) * i;
		}
		System.out.println(Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)));
	}
	
}
