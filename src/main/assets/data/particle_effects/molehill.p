Molehill
- Duration -
lowMin: 700.0
lowMax: 700.0
- Options -
continuous: false
- Image Paths -
particle_dirt.png
