/*
 * Models a point mass with velocity and acceleration, advanced each step by calling attract and
 * then update. The array form of attract sums an inverse-square pull from every body, clamps the
 * distance to the body's radius (mass/2) and flags a collision inside it. update then integrates
 * position with constant-acceleration kinematics over a fixed time step before updating velocity.
 * A negative mass reverses the force and is drawn as a filled disc; drawPath previews a trajectory
 * by stepping a copy forward.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Particle extends Vector {
	double mass;
	double xvel, yvel;
	double xacc = 0, yacc = 0;
	double angle;
	final double gConstant = 1f;
	final double timeStep = 0.7;
	boolean collision;

	public void show(Graphics g) {
		g.setColor(Color.black);
		if (mass < 0) {
			g.setColor(Color.black);
			// Diameter is -mass, centred on the position.
			g.fillOval((int) (x - (-mass / 2f)), (int) (y - (-mass / 2f)), (int) (-mass), (int) (-mass));
		} else {
			g.drawOval((int) (x - (mass / 2f)), (int) (y - (mass / 2f)), (int) mass, (int) mass);
		}
	}

	public void drawPath(Graphics g, Particle[] planets) {
		Particle p = new Particle(x, y, mass);
		p.xvel = xvel;
		p.yvel = yvel;
		// 50000 steps with every 100th drawn gives 500 marks along the path.
		for (int i = 0; i < 50000; i++) {
			p.attract(planets);
			p.update();
			if (i % 100 == 0) {
				p.show(g);
			}
		}
	}

	public void setPos(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void inverseMass() {
		mass *= -1f;
	}

	public void attract(Particle[] p) {
		
		// Cleared on every call so acceleration and the collision flag reflect only this step's
		// bodies.
		collision = false;
		xacc = 0;
		yacc = 0;
		for (int i = 0; i < p.length; i++) {
			
			double tx = p[i].x - this.x;
			double ty = p[i].y - this.y;
	
			double theta;
	
			// shift atan's result into the correct quadrant
			if (tx < 0 && ty < 0) {
				// For tx = -1, ty = -1, atan(1) = π/4, and subtracting π gives -3π/4, pointing
				// down-left toward the body.
				theta = Math.atan(ty / tx) - Math.PI;
			} else if (tx < 0 && ty >= 0) {
				theta = Math.atan(ty / tx) + Math.PI;
			} else {
				theta = Math.atan(ty / tx);
			}
			double dist = dist(this, p[i]);
			if (dist < p[i].mass/2) {
				collision = true;
			}
			if(collision) {
				// With planet mass 50 the radius is 25, so a particle at distance 10 is treated as
				// at 25 and gets force m·50/625.
				dist = p[i].mass / 2;
			}
			double gForce = (gConstant * this.mass * p[i].mass) / (dist * dist);
			xacc += gForce * Math.cos(theta);
			yacc += gForce * Math.sin(theta);
		}

	}

	public void attract(Particle p) {

		xacc = 0;
		yacc = 0;
		
		double tx = p.x - this.x;
		double ty = p.y - this.y;

		double theta;

		if (tx < 0 && ty < 0) {
			theta = Math.atan(ty / tx) - Math.PI;
		} else if (tx < 0 && ty >= 0) {
			theta = Math.atan(ty / tx) + Math.PI;
		} else {
			theta = Math.atan(ty / tx);
		}

		// Divides by the plain distance rather than its square, so this force falls off as 1/r.
		double gForce = (gConstant * this.mass * p.mass) / dist(this, p);
		xacc += gForce * Math.cos(theta);
		yacc += gForce * Math.sin(theta);

	}

	private double dist(Particle a, Particle b) {
		return Math.sqrt(Math.pow((a.x - b.x), 2) + Math.pow((a.y - b.y), 2));
	}

	public void update() {
		// Position moves by v·dt + ½·a·dt², with dt 0.7 giving 0.7v + 0.245a, using the velocity
		// from before this step.
		x += xvel * timeStep + (xacc * .5 * Math.pow(timeStep, 2));
		y += yvel * timeStep + (yacc * .5 * Math.pow(timeStep, 2));
		xvel += xacc * timeStep;
		yvel += yacc * timeStep;
	}
	
	public void addHit(Vector v) {
		// Replaces the velocity rather than adding to it.
		xvel = v.x;
		yvel = v.y;
	}

	public void reset(int width, int height) {
		xacc = 0;
		yacc = 0;
		xvel = 0;
		yvel = 0;
		x = Math.random() * width;
		y = Math.random() * height;
		collision = false;
		
	}
	
	public Particle(double x, double y, double mass) {
		super(x, y);
		this.mass = mass;
	}

}
