Lava Splash
- Duration -
lowMin: 800.0
lowMax: 800.0
- Options -
continuous: false
- Image Paths -
particle_lava.png
