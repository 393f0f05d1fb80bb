placeholder media file of the content-server stand-in
