Cannon Launch Explosion
- Duration -
lowMin: 400.0
lowMax: 400.0
- Options -
continuous: false
- Image Paths -
particle_fire.png
particle_smoke.png
