Woodpecker
- Duration -
lowMin: 600.0
lowMax: 600.0
- Options -
continuous: false
- Image Paths -
particle_fire.png
particle_smoke.png
