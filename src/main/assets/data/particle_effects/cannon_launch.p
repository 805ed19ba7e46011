Cannon Launch
- Duration -
lowMin: 1500.0
lowMax: 1500.0
- Options -
continuous: false
- Image Paths -
particle_smoke.png
