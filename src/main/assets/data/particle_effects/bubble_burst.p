Bubble Burst
- Duration -
lowMin: 500.0
lowMax: 500.0
- Options -
continuous: false
- Image Paths -
particle_bubble.png
