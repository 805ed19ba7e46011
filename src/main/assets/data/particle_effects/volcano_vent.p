Volcano Vent
- Duration -
lowMin: 3600000.0
lowMax: 3600000.0
- Options -
continuous: true
- Image Paths -
particle_smoke.png
