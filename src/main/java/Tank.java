/*
 * Drives a disc steered by the four boolean inputs l, r, f and b, which are set from outside. Each
 * update counts the cooldown down, derives turn and speed from the inputs, and moves along the
 * current heading. fire spawns a Particle at the barrel edge travelling along the heading at speed
 * 1.2. checkBulletCollision reports whether any given particle lies inside the disc.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

public class Tank {
	
	double x, y, vel, xvel, yvel;
	int d;
	double angularVel;
	double angle = 0, theta = 0;
	int maxBullets = 10;
	double bulletSpeed = .95;
	double tankSpeed = 0.65;
	double turnSpeed = 0.032;
	int cooldown = 0;
	
	public boolean l, r, f, b;
	
	public Tank(double x, double y, int d) {
		l = false;
		this.r = false;
		f = false;
		b = false;
		this.x = x;
		this.y = y;
		this.d = d;
	}
	
	public void update() {
		
		if(cooldown > 0) {
			cooldown --;
		}
		
		// Pressing both turn keys, or neither, cancels turning.
		if((l && r) || (!l && !r)) {
			angularVel = 0;
		}
		else if(r) {
			angularVel = -turnSpeed;
		}
		else if(l){
			angularVel = turnSpeed;
		}
		
		if(!f && !b) {
			vel = 0;
		}
		else if(f && b) {
			// Both keys give 40% speed, e.g. 0.26 at the default 0.65; reverse alone gives 60%
			// backwards, -0.39.
			vel = tankSpeed * 0.4;
		}
		else if(f) {
			vel = tankSpeed;
		}
		else if(b) {
			vel = -tankSpeed * 0.6;
		}
		
		angle += angularVel;
		// Keeps the angle's magnitude under 2π, but Java's % keeps the sign, so it can be
		// negative.
		angle %= (Math.PI * 2);
		
		xvel = Math.cos(angle) * vel;
		yvel = Math.sin(angle) * vel;
		x += xvel;
		y += yvel;
		
	}
	
	public void show(Graphics g) {
		g.setColor(Color.green);
		g.fillOval((int)x - d/2, (int)y - d/2, d, d);
		g.drawLine((int)x, (int)y, (int)(Math.cos(angle)*d + x), (int)(Math.sin(angle)*d + y));
	}
	
	private double dist(double x1, double y1, double x2, double y2) {
		return Math.sqrt(Math.pow(x2-x1, 2) + Math.pow(y2-y1, 2));
	}
	
	public Particle fire() {
		// Spawns d/2-1 from the centre; d/2 is integer division, so d = 20 gives 9.
		Particle p = new Particle(x + (Math.cos(angle) * (d/2 - 1)), y + (Math.sin(angle) * (d/2 - 1)), 5);
		Vector v = new Vector(Math.cos(angle) * 1.2, Math.sin(angle) * 1.2);
		p.addHit(v);
		return p;
	}
	
	public void updateSpeed(double t, double s) {
		turnSpeed = t;
		tankSpeed = s;
	}
	
	public boolean checkBulletCollision(ArrayList<Particle> bullets) {
		
		for(int i = 0; i < bullets.size(); i ++) {
			Particle bullet = bullets.get(i);
			// Returns on the first particle found inside the radius.
			if(dist(x,y,bullet.x,bullet.y) < (d/2) - 1) {
				return true;
			}
			
		}
		
		return false;
		
	}

}
